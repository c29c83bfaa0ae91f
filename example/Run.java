/*
 * Runs one task of the plugin outside a Gradle daemon. It builds a project for the folder in
 * args[0], loads its gradle.properties and then the -P arguments from args[2] on as extra
 * properties, and applies maven-publish and then the plugin. It runs the task named in args[1]
 * through run, which runs dependencies first; any failure prints its message and exits with status
 * 1.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.gradle.api.Action;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.internal.TaskInternal;
import org.gradle.testfixtures.ProjectBuilder;

/**
 * Does what `gradle TASK` does in a build that applies maven-publish and then this plugin: runs the
 * task after its dependencies, each once, honouring onlyIf.
 */
public class Run
{
  public static void main(String[] args)
      throws Exception
  {
    File dir = new File(args[0]).getCanonicalFile();
    Project project = ProjectBuilder.builder().withProjectDir(dir)
        .withGradleUserHomeDir(new File(System.getProperty("user.home"), ".gradle")).build();
    Properties properties = new Properties();
    File file = new File(dir, "gradle.properties");
    if (file.exists()) {
      try (InputStream in = new FileInputStream(file)) {
        properties.load(in);
      }
    }
    // These are set after gradle.properties, so they override it: "-Pa=b=c" sets a to "b=c"
    // because of the split limit 2, and "-Pflag" alone sets flag to the empty string.
    for (int i = 2; i < args.length; i++) {
      String[] pair = args[i].replaceFirst("^-P", "").split("=", 2);
      properties.setProperty(pair[0], pair.length > 1 ? pair[1] : "");
    }
    // Set before the plugins are applied, because the plugin's apply reads project.version and
    // isReleaseVersion at that moment.
    properties.forEach((name, value) -> project.getExtensions().getExtraProperties().set((String) name, value));
    project.getPluginManager().apply("maven-publish");
    project.getPluginManager().apply("io.github.pacificengine.build.git-release");
    int status = 0;
    try {
      run(project.getTasks().getByName(args[1]), new HashSet<>());
    } catch (Throwable failure) {
      System.err.println("FAILURE: " + failure.getMessage());
      status = 1;
    }
    // Gradle's exec threads are no daemons: end here, as gradle does once its tasks are done.
    System.exit(status);
  }

  static void run(Task task, Set<Task> done)
  {
    // One done set is shared by the whole recursion, and a task is marked before its dependencies
    // run. A task reached twice through a diamond runs once, and a cycle ends here instead of
    // recursing without end.
    if (!done.add(task)) {
      return;
    }
    for (Task dependency : task.getTaskDependencies().getDependencies(task)) {
      run(dependency, done);
    }
    // A task skipped here has already had its dependencies run above.
    if (!((TaskInternal) task).getOnlyIf().isSatisfiedBy((TaskInternal) task)) {
      System.out.println("> Task :" + task.getName() + " SKIPPED");
      return;
    }
    System.out.println("> Task :" + task.getName());
    for (Action<? super Task> action : task.getActions()) {
      action.execute(task);
    }
  }
}
