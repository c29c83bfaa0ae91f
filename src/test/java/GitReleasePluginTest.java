/*
 * Checks the plugin on projects built with ProjectBuilder in a temp folder. project sets the given
 * extra properties and then applies maven-publish and the plugin. run executes one task's actions
 * directly when its onlyIf holds, without running its dependencies. git runs the git command line
 * and fails the test on a non-zero exit, and workRepository gives a repository with one commit
 * whose origin is a bare repository, so pushed tags can be read back from it.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;

import org.gradle.api.Action;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.internal.TaskInternal;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plugin applied by its id on a real Gradle project: its tasks, its publish wiring, and its tag
 * task run against real git, bare repositories serving as remotes.
 */
class GitReleasePluginTest
{
  @TempDir
  Path tmp;

  /** A project in dir with the given properties, maven-publish and then the plugin applied. */
  static Project project(File dir, Map<String, Object> properties)
  {
    Project project = ProjectBuilder.builder().withProjectDir(dir)
        .withGradleUserHomeDir(new File(dir.getParentFile(), "gradle-home")).build();
    // Set before the plugins, because the plugin's apply reads project.version and
    // isReleaseVersion when it is applied.
    properties.forEach(project.getExtensions().getExtraProperties()::set);
    project.getPluginManager().apply("maven-publish");
    project.getPluginManager().apply("io.github.pacificengine.build.git-release");
    return project;
  }

  /** Runs the task as Gradle does, when its onlyIf holds; tells whether it ran. */
  static boolean run(Project project, String name)
  {
    TaskInternal task = (TaskInternal) project.getTasks().getByName(name);
    // Unlike Run.run, dependencies are not run, so each test sees the one task alone.
    if (!task.getOnlyIf().isSatisfiedBy(task)) {
      return false;
    }
    for (Action<? super Task> action : task.getActions()) {
      action.execute(task);
    }
    return true;
  }

  static String git(File dir, String... args)
      throws Exception
  {
    String[] command = new String[args.length + 1];
    command[0] = "git";
    System.arraycopy(args, 0, command, 1, args.length);
    // Errors are merged into the output so that a failing command's message appears in the
    // assertion.
    Process process = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
    // The output is read in full before waitFor, so a full pipe cannot leave the process blocked.
    String out = new String(process.getInputStream().readAllBytes()).trim();
    assertEquals(0, process.waitFor(), out);
    return out;
  }

  /** A work repository with one commit and its own identity, origin a new bare repository. */
  File workRepository()
      throws Exception
  {
    File work = tmp.resolve("work").toFile();
    git(tmp.toFile(), "init", "-q", "--bare", "origin.git");
    git(tmp.toFile(), "init", "-q", work.getPath());
    // A local identity lets commits and annotated tags work on machines with no global git
    // configuration.
    git(work, "config", "user.name", "Release Test");
    git(work, "config", "user.email", "release-test@localhost");
    git(work, "remote", "add", "origin", tmp.resolve("origin.git").toString());
    // An empty commit gives the tag something to point at.
    git(work, "commit", "-q", "--allow-empty", "-m", "first");
    return work;
  }

  @Test
  void applyRegistersBothTasksAndResolvesTheTagOnce()
      throws Exception
  {
    // The properties change after apply, yet the expected tag still uses 1.2.0 and v<%VERSION%>.
    // This shows the tag is worked out when the plugin is applied, not when the task runs.
    Project project = project(workRepository(),
        Map.of("project.version", "1.2.0", "git.tag.id", "v<%VERSION%>"));
    assertNotNull(project.getTasks().findByName("gitHubPublishRelease"));
    project.getExtensions().getExtraProperties().set("project.version", "9.9.9");
    project.getExtensions().getExtraProperties().set("git.tag.id", "changed");

    assertTrue(run(project, "gitPublishTag"));
    // tag -n lists each tag with its message; whitespace is collapsed so that the tag v1.2.0 and
    // the default message "Release 1.2.0" compare as one string.
    assertEquals("v1.2.0 Release 1.2.0",
        git(tmp.resolve("origin.git").toFile(), "tag", "-n").replaceAll("\\s+", " "));
  }

  @Test
  void gitPublishTagPushesToEachRepository()
      throws Exception
  {
    File work = workRepository();
    git(tmp.toFile(), "init", "-q", "--bare", "second.git");
    // git.tag.repo lists the remotes separated by ';', here a remote name and then a path to a
    // bare repository.
    Project project = project(work, Map.of("project.version", "2.0.1",
        "git.tag.id", "release-<%VERSION%>", "git.tag.message", "Tagged <%VERSION%> for release",
        "git.tag.repo", "origin;" + tmp.resolve("second.git")));

    assertTrue(run(project, "gitPublishTag"));
    for (String remote : new String[] {"origin.git", "second.git"}) {
      assertEquals("Tagged 2.0.1 for release", git(tmp.resolve(remote).toFile(),
          "for-each-ref", "--format=%(contents:subject)", "refs/tags/release-2.0.1"));
    }
  }

  @Test
  void onlyIfReadsIsReleaseVersion()
      throws Exception
  {
    File work = workRepository();
    // 1.3.0-SNAPSHOT makes the plugin set isReleaseVersion to false, so the task is skipped and
    // origin gets no tag.
    assertFalse(run(project(work, Map.of("project.version", "1.3.0-SNAPSHOT")), "gitPublishTag"));
    assertEquals("", git(tmp.resolve("origin.git").toFile(), "tag"));
    // A build's own isReleaseVersion is kept.
    assertTrue(run(project(work, Map.of("project.version", "1.3.0-SNAPSHOT", "isReleaseVersion", true)),
        "gitPublishTag"));
    // Without git.tag.id the tag name is the bare version.
    assertEquals("1.3.0-SNAPSHOT", git(tmp.resolve("origin.git").toFile(), "tag"));
  }

  @Test
  void gitPublishTagFailsWhenGitFails()
      throws Exception
  {
    File work = workRepository();
    // Tag 1 already exists locally, so creating it again makes git exit non-zero and the task
    // throw.
    git(work, "tag", "1", "-m", "there already");
    assertThrows(Exception.class, () -> run(project(work, Map.of("project.version", "1")), "gitPublishTag"));
    // Anything on stderr fails it too; git.executable.path names the git to run.
    Path noisyGit = Files.writeString(tmp.resolve("noisy-git"), "#!/bin/sh\necho careful >&2\nexec git \"$@\"\n");
    noisyGit.toFile().setExecutable(true);
    Throwable failure = assertThrows(Throwable.class, () -> run(project(work,
        Map.of("project.version", "2", "git.executable.path", noisyGit.toString())), "gitPublishTag"));
    assertTrue(failure.getMessage().contains("Failed to create tag '2'. Exception: careful"), failure.getMessage());
    // Nothing reached origin, because the task stopped before pushing.
    assertEquals("", git(tmp.resolve("origin.git").toFile(), "tag"));
  }

  @Test
  void publishDependsOnTheAutomaticTasks()
      throws Exception
  {
    File work = workRepository();
    // Each row gives git.tag.auto, git.release.auto, the expected dependencies of publish and
    // those of gitHubPublishRelease. With both set to true, publish depends only on
    // gitHubPublishRelease, which in turn depends on gitPublishTag.
    String[][] cases = {
      {"true", "true", "gitHubPublishRelease", "gitPublishTag"},
      {"true", "false", "gitPublishTag", ""},
      {"false", "true", "gitHubPublishRelease", ""},
      {"false", "false", "", ""},
    };
    for (String[] wiring : cases) {
      Project project = project(work,
          Map.of("project.version", "1", "git.tag.auto", wiring[0], "git.release.auto", wiring[1]));
      assertEquals(wiring[2], names(project, "publish"), String.join(" ", wiring));
      assertEquals(wiring[3], names(project, "gitHubPublishRelease"), String.join(" ", wiring));
      // gitPublishTag has no dependencies in any row.
      assertEquals("", names(project, "gitPublishTag"));
    }
  }

  static String names(Project project, String name)
  {
    Task task = project.getTasks().getByName(name);
    Set<? extends Task> dependencies = task.getTaskDependencies().getDependencies(task);
    // Sorted and joined with commas so the result does not depend on set order; a task with no
    // dependencies gives the empty string.
    return String.join(",", dependencies.stream().map(Task::getName).sorted().toList());
  }
}
