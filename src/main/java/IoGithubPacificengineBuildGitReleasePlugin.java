/*
 * Applied by Gradle for the plugin id: sets isReleaseVersion unless the build already has it, then
 * hands the project and its services to the compiled script and runs it.
 */
import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.gradle.api.internal.project.ProjectInternal;

/**
 * The start that Gradle calls for the plugin id io.github.pacificengine.build.git-release: runs the
 * Git convenience tasks script against the project that applies it.
 */
public class IoGithubPacificengineBuildGitReleasePlugin implements Plugin<Project>
{
  public void apply(Project project)
  {
    // Both tasks' onlyIf read isReleaseVersion; a build that sets it keeps its own value.
    if (!project.hasProperty("isReleaseVersion")) {
      // A value such as 1.3.0-SNAPSHOT gives false. A missing project.version becomes "null"
      // through String.valueOf, which gives true.
      project.getExtensions().getExtraProperties().set("isReleaseVersion",
          !String.valueOf(project.findProperty("project.version")).endsWith("SNAPSHOT"));
    }
    precompiled_IoGithubPacificengineBuildGitRelease script =
        new precompiled_IoGithubPacificengineBuildGitRelease();
    script.init(project, ((ProjectInternal) project).getServices());
    script.run();
  }
}
