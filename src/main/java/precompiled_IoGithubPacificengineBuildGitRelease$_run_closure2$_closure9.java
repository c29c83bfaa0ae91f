import groovy.json.JsonOutput;
import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.lang.Reference;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;
import java.net.URI;

import javax.net.ssl.HttpsURLConnection;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public final class precompiled_IoGithubPacificengineBuildGitRelease$_run_closure2$_closure9
    extends Closure implements GeneratedClosure
{
  private Reference gitTagId;
  private Reference gitReleaseName;
  private static ClassInfo $staticClassInfo;

  public static transient boolean __$stMC;

  private static SoftReference $callSiteArray;

  public precompiled_IoGithubPacificengineBuildGitRelease$_run_closure2$_closure9(
      Object _outerInstance,
      Object _thisObject,
      Reference gitTagId,
      Reference gitReleaseName)
  {
    super(_outerInstance, _thisObject);
    this.gitTagId = gitTagId;
    this.gitReleaseName = gitReleaseName;
  }

  public Object doCall(Object it) throws Throwable
  {
    CallSite[] $callSiteArray = $getCallSiteArray();
    Object repoUrl;
    Object apiUrl;
    Object projectName;
    Object url = new GStringImpl(
        new Object[] {
            ScriptBytecodeAdapter.compareNotEqual(
                repoUrl = $callSiteArray[0].call(
                    $callSiteArray[1].callGroovyObjectGetProperty(this), "git.api.repo.url"),
                null)
                ? repoUrl
                : new GStringImpl(
                    new Object[] {
                        DefaultTypeTransformation.booleanUnbox(
                            apiUrl = $callSiteArray[2].call(
                                $callSiteArray[3].callGroovyObjectGetProperty(this), "git.api.url"))
                            ? apiUrl
                            : $callSiteArray[4].call(System.class, "GIT_API_URL"),
                        DefaultTypeTransformation.booleanUnbox(
                            projectName = $callSiteArray[5].call(
                                $callSiteArray[6].callGroovyObjectGetProperty(this), "git.project.name"))
                            ? projectName
                            : $callSiteArray[7].call(
                                $callSiteArray[8].callGroovyObjectGetProperty(this), "project.name.short")
                    },
                    new String[] { "", "/", "" })
        },
        new String[] { "", "/releases" });
    Object req = ScriptBytecodeAdapter.castToType(
        $callSiteArray[9].call(
            $callSiteArray[10].call($callSiteArray[11].callConstructor(URI.class, url))),
        HttpsURLConnection.class);
    $callSiteArray[12].call(req, "POST");
    $callSiteArray[13].call(
        req, "Accept", "application/vnd.github+json");
    Object repoKey;
    Object gitRepoKey;
    $callSiteArray[14].call(
        req, "Authorization", new GStringImpl(
        new Object[] {
            DefaultTypeTransformation.booleanUnbox(
                repoKey = $callSiteArray[15].call(
                    $callSiteArray[16].callGroovyObjectGetProperty(this), "git.api.repo.key"))
                ? repoKey
                : DefaultTypeTransformation.booleanUnbox(
                    gitRepoKey = $callSiteArray[17].call(
                        $callSiteArray[18].callGroovyObjectGetProperty(this), "git.repo.key"))
                    ? gitRepoKey
                    : $callSiteArray[19].call(System.class, "GIT_TOKEN")
        },
        new String[] { "Bearer ", "" }));
    $callSiteArray[20].call(
        req, "Content-Type", "application/json; charset=UTF-8");
    $callSiteArray[21].call(req, true);
    Object body = ScriptBytecodeAdapter.createMap(
        new Object[] {
            "tag_name", this.gitTagId.get(), "name", this.gitReleaseName.get(),
            "draft",
            ScriptBytecodeAdapter.compareEqual(
                $callSiteArray[22].call(
                    $callSiteArray[23].callGroovyObjectGetProperty(this), "git.release.draft"),
                "true"),
            "prerelease",
            ScriptBytecodeAdapter.compareEqual(
                $callSiteArray[24].call(
                    $callSiteArray[25].callGroovyObjectGetProperty(this), "git.release.prerelease"),
                "true"),
            "generate_release_notes",
            ScriptBytecodeAdapter.compareNotEqual(
                $callSiteArray[26].call(
                    $callSiteArray[27].callGroovyObjectGetProperty(this), "git.release.notes"),
                "false")
        });
    if (DefaultTypeTransformation.booleanUnbox(
        $callSiteArray[28].call(
            $callSiteArray[29].callGroovyObjectGetProperty(this), "git.release.body"))) {
      $callSiteArray[30].call(
          body, "body",
          $callSiteArray[31].call(
              new GStringImpl(
                  new Object[] {
                      $callSiteArray[32].call(
                          $callSiteArray[33].callGroovyObjectGetProperty(this),
                          "git.release.body")
                  },
                  new String[] { "", "" }),
              "<%VERSION%>",
              new GStringImpl(
                  new Object[] {
                      $callSiteArray[34].call(
                          $callSiteArray[35].callGroovyObjectGetProperty(this), "project.version")
                  },
                  new String[] { "", "" })));
    }

    if (DefaultTypeTransformation.booleanUnbox(
        $callSiteArray[36].call(
            $callSiteArray[37].callGroovyObjectGetProperty(this), "git.release.category"))) {
      $callSiteArray[38].call(
          body, "discussion_category_name",
          $callSiteArray[39].call(
              $callSiteArray[40].call(
                  $callSiteArray[41].callGroovyObjectGetProperty(this),
                  "git.release.category")));
    }

    if (DefaultTypeTransformation.booleanUnbox(
        $callSiteArray[42].call(
            $callSiteArray[43].callGroovyObjectGetProperty(this), "git.release.latest"))) {
      $callSiteArray[44].call(
          body, "make_latest",
          $callSiteArray[45].call(
              $callSiteArray[46].call(
                  $callSiteArray[47].callGroovyObjectGetProperty(this), "git.release.latest")));
    }

    $callSiteArray[48].call(
        $callSiteArray[49].call(req),
        $callSiteArray[50].call(
            $callSiteArray[51].call(JsonOutput.class, body), "UTF-8"));
    return $callSiteArray[52].call(
        $callSiteArray[53].callGroovyObjectGetProperty(this),
        new GStringImpl(
            new Object[] {
                $callSiteArray[54].call(req),
                $callSiteArray[55].call(
                    $callSiteArray[56].call(req))
            },
            new String[] { "Status \'", "\' Response: ", "" }));
  }

  @Generated
  public Object getGitTagId()
  {
    return this.gitTagId.get();
  }

  @Generated
  public Object getGitReleaseName()
  {
    return this.gitReleaseName.get();
  }

  @Generated
  public Object doCall() throws Throwable
  {
    return doCall(null);
  }

  protected MetaClass $getStaticMetaClass()
  {
    if (this.getClass() != precompiled_IoGithubPacificengineBuildGitRelease$_run_closure2$_closure9.class) {
      return ScriptBytecodeAdapter.initMetaClass(this);
    }
    else {
      ClassInfo info = $staticClassInfo;
      if (info == null) {
        $staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
      }

      return info.getMetaClass();
    }
  }

  private static void $createCallSiteArray_1(String[] names) {
    names[0] = "findProperty";
    names[1] = "project";
    names[2] = "findProperty";
    names[3] = "project";
    names[4] = "getenv";
    names[5] = "findProperty";
    names[6] = "project";
    names[7] = "findProperty";
    names[8] = "project";
    names[9] = "openConnection";
    names[10] = "toURL";
    names[11] = "<$constructor$>";
    names[12] = "setRequestMethod";
    names[13] = "setRequestProperty";
    names[14] = "setRequestProperty";
    names[15] = "findProperty";
    names[16] = "project";
    names[17] = "findProperty";
    names[18] = "project";
    names[19] = "getenv";
    names[20] = "setRequestProperty";
    names[21] = "setDoOutput";
    names[22] = "findProperty";
    names[23] = "project";
    names[24] = "findProperty";
    names[25] = "project";
    names[26] = "findProperty";
    names[27] = "project";
    names[28] = "hasProperty";
    names[29] = "project";
    names[30] = "put";
    names[31] = "replace";
    names[32] = "property";
    names[33] = "project";
    names[34] = "property";
    names[35] = "project";
    names[36] = "hasProperty";
    names[37] = "project";
    names[38] = "put";
    names[39] = "toString";
    names[40] = "property";
    names[41] = "project";
    names[42] = "hasProperty";
    names[43] = "project";
    names[44] = "put";
    names[45] = "toString";
    names[46] = "property";
    names[47] = "project";
    names[48] = "write";
    names[49] = "getOutputStream";
    names[50] = "getBytes";
    names[51] = "toJson";
    names[52] = "info";
    names[53] = "logger";
    names[54] = "getResponseMessage";
    names[55] = "getText";
    names[56] = "getInputStream";
  }

  private static CallSiteArray $createCallSiteArray() {
    String[] names = new String[57];
    $createCallSiteArray_1(names);
    return new CallSiteArray(precompiled_IoGithubPacificengineBuildGitRelease$_run_closure2$_closure9.class, names);
  }

  private static CallSite[] $getCallSiteArray() {
    CallSiteArray array;
    if ($callSiteArray == null
        || (array = (CallSiteArray) $callSiteArray.get()) == null) {
      array = $createCallSiteArray();
      $callSiteArray = new SoftReference<>(array);
    }
    return array.array;
    }
}
