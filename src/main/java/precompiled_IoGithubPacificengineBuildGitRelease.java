/*
 * Configures release tasks on a Gradle project. It resolves a tag name, tag message and release
 * name from project properties, each with a default containing the <%VERSION%> placeholder, which
 * is swapped for the project.version property. It then registers the gitPublishTag and
 * gitHubPublishRelease tasks with closures that hold those values. The same gitTagId Reference
 * goes to both task closures, so both use one tag name. Finally, the git.tag.auto and
 * git.release.auto properties decide which tasks publish depends on, and whether the release task
 * depends on the tag task.
 */
import groovy.lang.GroovyRuntimeException;
import groovy.lang.MetaClass;
import groovy.lang.Reference;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.BytecodeInterface8;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;
import org.gradle.groovy.scripts.DefaultScript;

/**
 * Git convenience tasks
 */
public class precompiled_IoGithubPacificengineBuildGitRelease extends DefaultScript
{
  /**
   * Lazily filled cache for the metaclass lookup in $getStaticMetaClass, shared by all instances
   * of this exact class.
   */
  private static ClassInfo $staticClassInfo;

  /**
   * Read by run to choose between its two dispatch branches; nothing in this class sets it.
   */
  public static transient boolean __$stMC;

  /**
   * Soft cache of the call-site array, so the garbage collector may drop it under memory pressure
   * and $getCallSiteArray rebuilds it on demand.
   */
  private static SoftReference $callSiteArray;

  public precompiled_IoGithubPacificengineBuildGitRelease()
  {
  }

  public Object run()
  {
    // Every dynamic call below goes through a slot in this array, and the slot index selects the
    // method name from $createCallSiteArray_1, so indices and names must stay aligned.
    CallSite[] $callSiteArray = $getCallSiteArray();
    try {
    Object tagId;
    // Groovy truth picks the default when git.tag.id is absent or empty. For example, with no
    // git.tag.id and project.version 1.2.0, the tag becomes "1.2.0"; with git.tag.id
    // "v<%VERSION%>" it becomes "v1.2.0".
    Reference gitTagId =
        new Reference(
            $callSiteArray[0]
                .call(
                    new GStringImpl(
                        new Object[] {
                          DefaultTypeTransformation.booleanUnbox(
                                  tagId =
                                      $callSiteArray[1]
                                          .call($callSiteArray[2].callGroovyObjectGetProperty(this), "git.tag.id"))
                              ? tagId
                              : "<%VERSION%>"
                        },
                        new String[] {"", ""}),
                    "<%VERSION%>",
                    new GStringImpl(
                        new Object[] {
                          $callSiteArray[3]
                              .call(
                                  $callSiteArray[4].callGroovyObjectGetProperty(this), "project.version")
                        },
                        new String[] {"", ""})));
    Object tagMessage;
    // Same resolution as the tag id, with the default "Release <%VERSION%>"; version 1.2.0 gives
    // "Release 1.2.0".
    Reference gitTagMessage =
        new Reference(
            $callSiteArray[5]
                .call(
                    new GStringImpl(
                        new Object[] {
                          DefaultTypeTransformation.booleanUnbox(
                                  tagMessage =
                                      $callSiteArray[6]
                                          .call($callSiteArray[7].callGroovyObjectGetProperty(this), "git.tag.message"))
                              ? tagMessage
                              : "Release <%VERSION%>"
                        },
                        new String[] {"", ""}),
                    "<%VERSION%>",
                    new GStringImpl(
                        new Object[] {
                          $callSiteArray[8]
                              .call(
                                  $callSiteArray[9].callGroovyObjectGetProperty(this), "project.version")
                        },
                        new String[] {"", ""})));
    // Registers the tag task; its closure receives both References, so the tag push uses the
    // values computed above.
    $callSiteArray[10]
        .call(
            $callSiteArray[11].callGroovyObjectGetProperty(this),
            "gitPublishTag",
            new precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1(
                this,
                this,
                gitTagId,
                gitTagMessage));
    Object releaseName;
    // Falls back to "Release <%VERSION%>" when git.release.name is unset or empty, then
    // substitutes the version the same way.
    Reference gitReleaseName =
        new Reference(
            $callSiteArray[12]
                .call(
                    new GStringImpl(
                        new Object[] {
                          DefaultTypeTransformation.booleanUnbox(
                                  releaseName =
                                      $callSiteArray[13]
                                          .call(
                                              $callSiteArray[14].callGroovyObjectGetProperty(this), "git.release.name"))
                              ? releaseName
                              : "Release <%VERSION%>"
                        },
                        new String[] {"", ""}),
                    "<%VERSION%>",
                    new GStringImpl(
                        new Object[] {
                          $callSiteArray[15]
                              .call(
                                  $callSiteArray[16].callGroovyObjectGetProperty(this), "project.version")
                        },
                        new String[] {"", ""})));
    // Registers the release task with the shared gitTagId Reference, so the release names the same
    // tag that gitPublishTag creates.
    $callSiteArray[17]
        .call(
            $callSiteArray[18].callGroovyObjectGetProperty(this),
            "gitHubPublishRelease",
            new precompiled_IoGithubPacificengineBuildGitRelease$_run_closure2(
                this,
                this,
                gitTagId,
                gitReleaseName));
    // Both branches apply identical wiring rules, but each uses its own call-site slots (19 to 38
    // here, 39 to 58 below), so any change must be made in both.
    if (!(BytecodeInterface8.isOrigZ() && !__$stMC && !BytecodeInterface8.disabledStandardMetaClass())) {
      // Only the exact string "true" enables a flag; an absent property yields null and counts as
      // off.
      if (ScriptBytecodeAdapter.compareEqual(
              $callSiteArray[19]
                  .call($callSiteArray[20].callGroovyObjectGetProperty(this), "git.tag.auto"),
              "true")
          && ScriptBytecodeAdapter.compareEqual(
              $callSiteArray[21]
                  .call(
                      $callSiteArray[22].callGroovyObjectGetProperty(this), "git.release.auto"),
              "true")) {
        // With both flags on, the release task depends on the tag task, so the tag exists before
        // the release names it.
        $callSiteArray[23]
            .call(
                $callSiteArray[24].callGroovyObjectGetProperty(this),
                $callSiteArray[25].callGroovyObjectGetProperty(this));
        // Publish then pulls in the whole chain through gitHubPublishRelease alone.
        return $callSiteArray[26]
            .call(
                $callSiteArray[27].callGroovyObjectGetProperty(this),
                $callSiteArray[28].callGroovyObjectGetProperty(this));
      } else if (ScriptBytecodeAdapter.compareEqual(
          $callSiteArray[29]
              .call($callSiteArray[30].callGroovyObjectGetProperty(this), "git.tag.auto"),
          "true")) {
        // With only git.tag.auto on, publish triggers just the tag task.
        return $callSiteArray[31]
            .call(
                $callSiteArray[32].callGroovyObjectGetProperty(this),
                $callSiteArray[33].callGroovyObjectGetProperty(this));
      } else {
        // Reached when git.tag.auto is not "true"; only the release flag is left to check.
        if (ScriptBytecodeAdapter.compareEqual(
            $callSiteArray[34]
                .call($callSiteArray[35].callGroovyObjectGetProperty(this), "git.release.auto"),
            "true")) {
          return $callSiteArray[36]
              .call(
                  $callSiteArray[37].callGroovyObjectGetProperty(this),
                  $callSiteArray[38].callGroovyObjectGetProperty(this));
        } else {
          // With neither flag on, no dependencies are added and both tasks run only when invoked
          // explicitly.
          return null;
        }
      }
    } else {
      // Mirror of the branch above using slots 39 to 58; the outcomes for each flag combination
      // are the same.
      if (ScriptBytecodeAdapter.compareEqual(
              $callSiteArray[39]
                  .call($callSiteArray[40].callGroovyObjectGetProperty(this), "git.tag.auto"),
              "true")
          && ScriptBytecodeAdapter.compareEqual(
              $callSiteArray[41]
                  .call(
                      $callSiteArray[42].callGroovyObjectGetProperty(this), "git.release.auto"),
              "true")) {
        $callSiteArray[43]
            .call(
                $callSiteArray[44].callGroovyObjectGetProperty(this),
                $callSiteArray[45].callGroovyObjectGetProperty(this));
        return $callSiteArray[46]
            .call(
                $callSiteArray[47].callGroovyObjectGetProperty(this),
                $callSiteArray[48].callGroovyObjectGetProperty(this));
      } else if (ScriptBytecodeAdapter.compareEqual(
          $callSiteArray[49]
              .call($callSiteArray[50].callGroovyObjectGetProperty(this), "git.tag.auto"),
          "true")) {
        return $callSiteArray[51]
            .call(
                $callSiteArray[52].callGroovyObjectGetProperty(this),
                $callSiteArray[53].callGroovyObjectGetProperty(this));
      } else {
        if (ScriptBytecodeAdapter.compareEqual(
            $callSiteArray[54]
                .call($callSiteArray[55].callGroovyObjectGetProperty(this), "git.release.auto"),
            "true")) {
          return $callSiteArray[56]
              .call(
                  $callSiteArray[57].callGroovyObjectGetProperty(this),
                  $callSiteArray[58].callGroovyObjectGetProperty(this));
        } else {
          return null;
        }
      }
    }
    } catch (RuntimeException | Error e) {
      // Unchecked exceptions and errors propagate unchanged, so Gradle reports the original
      // failure.
      throw e;
    } catch (Throwable t) {
      // Other throwables are wrapped because run declares no checked exceptions.
      throw new GroovyRuntimeException(t);
    }
  }

  protected MetaClass $getStaticMetaClass()
  {
    // A subclass gets its metaclass initialised for its own runtime class instead of reusing this
    // class's cached one.
    if (this.getClass() != precompiled_IoGithubPacificengineBuildGitRelease.class) {
      return ScriptBytecodeAdapter.initMetaClass(this);
    } else {
      // The cache is filled on first use; a race between threads only repeats the same lookup.
      ClassInfo info = $staticClassInfo;
      if (info == null) {
        $staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
      }

      return info.getMetaClass();
    }
  }

  /**
   * Position i names the method or property used at call-site slot i in run. Slots 19 to 38 and 39
   * to 58 hold the same sequence for the two branches.
   */
  private static void $createCallSiteArray_1(String[] names) {
    names[0] = "replace";
    names[1] = "findProperty";
    names[2] = "project";
    names[3] = "property";
    names[4] = "project";
    names[5] = "replace";
    names[6] = "findProperty";
    names[7] = "project";
    names[8] = "property";
    names[9] = "project";
    names[10] = "register";
    names[11] = "tasks";
    names[12] = "replace";
    names[13] = "findProperty";
    names[14] = "project";
    names[15] = "property";
    names[16] = "project";
    names[17] = "register";
    names[18] = "tasks";
    names[19] = "findProperty";
    names[20] = "project";
    names[21] = "findProperty";
    names[22] = "project";
    names[23] = "dependsOn";
    names[24] = "gitHubPublishRelease";
    names[25] = "gitPublishTag";
    names[26] = "dependsOn";
    names[27] = "publish";
    names[28] = "gitHubPublishRelease";
    names[29] = "findProperty";
    names[30] = "project";
    names[31] = "dependsOn";
    names[32] = "publish";
    names[33] = "gitPublishTag";
    names[34] = "findProperty";
    names[35] = "project";
    names[36] = "dependsOn";
    names[37] = "publish";
    names[38] = "gitHubPublishRelease";
    names[39] = "findProperty";
    names[40] = "project";
    names[41] = "findProperty";
    names[42] = "project";
    names[43] = "dependsOn";
    names[44] = "gitHubPublishRelease";
    names[45] = "gitPublishTag";
    names[46] = "dependsOn";
    names[47] = "publish";
    names[48] = "gitHubPublishRelease";
    names[49] = "findProperty";
    names[50] = "project";
    names[51] = "dependsOn";
    names[52] = "publish";
    names[53] = "gitPublishTag";
    names[54] = "findProperty";
    names[55] = "project";
    names[56] = "dependsOn";
    names[57] = "publish";
    names[58] = "gitHubPublishRelease";
  }

  private static CallSiteArray $createCallSiteArray() {
    // Must equal the highest slot index used in run plus one (58 + 1 = 59), or
    // $createCallSiteArray_1 would write out of bounds.
    String[] names = new String[59];
    $createCallSiteArray_1(names);
    return new CallSiteArray(precompiled_IoGithubPacificengineBuildGitRelease.class, names);
  }

  private static CallSite[] $getCallSiteArray() {
    CallSiteArray array;
    // Rebuilds the array when it was never created or when the soft reference has been cleared.
    if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
      array = $createCallSiteArray();
      $callSiteArray = new SoftReference<>(array);
    }
    return array.array;
  }
}
