import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.BytecodeInterface8;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public final class precompiled_IoGithubPacificengineBuildGitRelease$_run_closure2$_closure8
    extends Closure implements GeneratedClosure
{
  private static ClassInfo $staticClassInfo;

  public static transient boolean __$stMC;

  private static SoftReference $callSiteArray;

  public precompiled_IoGithubPacificengineBuildGitRelease$_run_closure2$_closure8(
      Object _outerInstance,
      Object _thisObject)
  {
    super(_outerInstance, _thisObject);
  }

  public Object doCall(Object it) throws Throwable
  {
    CallSite[] $callSiteArray = $getCallSiteArray();
    if (BytecodeInterface8.isOrigZ() && (!__$stMC)
        && (!BytecodeInterface8.disabledStandardMetaClass())) {
      return DefaultTypeTransformation.booleanUnbox(
              $callSiteArray[10].callGroovyObjectGetProperty(this))
              && (ScriptBytecodeAdapter.compareNotEqual(
              $callSiteArray[11].call(
                  $callSiteArray[12].callGroovyObjectGetProperty(this), "git.api.repo.url"),
              null)
          || (ScriptBytecodeAdapter.compareNotEqual(
          $callSiteArray[13].call(
              $callSiteArray[14].callGroovyObjectGetProperty(this), "git.api.url"),
          null)
          || ScriptBytecodeAdapter.compareNotEqual(
          $callSiteArray[15].call(System.class, "GIT_API_URL"),
          null))
          && (ScriptBytecodeAdapter.compareNotEqual(
          $callSiteArray[16].call(
              $callSiteArray[17].callGroovyObjectGetProperty(this), "git.project.name"),
          null)
          || ScriptBytecodeAdapter.compareNotEqual(
          $callSiteArray[18].call(
              $callSiteArray[19].callGroovyObjectGetProperty(this), "project.name.short"),
          null)));
    }
    return DefaultTypeTransformation.booleanUnbox(
            $callSiteArray[0].callGroovyObjectGetProperty(this))
            && (ScriptBytecodeAdapter.compareNotEqual(
            $callSiteArray[1].call(
                $callSiteArray[2].callGroovyObjectGetProperty(this), "git.api.repo.url"),
            null)
        || (ScriptBytecodeAdapter.compareNotEqual(
        $callSiteArray[3].call(
            $callSiteArray[4].callGroovyObjectGetProperty(this), "git.api.url"),
        null)
        || ScriptBytecodeAdapter.compareNotEqual(
        $callSiteArray[5].call(System.class, "GIT_API_URL"),
        null))
        && (ScriptBytecodeAdapter.compareNotEqual(
        $callSiteArray[6].call(
            $callSiteArray[7].callGroovyObjectGetProperty(this), "git.project.name"),
        null)
        || ScriptBytecodeAdapter.compareNotEqual(
        $callSiteArray[8].call(
            $callSiteArray[9].callGroovyObjectGetProperty(this), "project.name.short"),
        null)));
  }

  @Generated
  public Object doCall() throws Throwable
  {
    return doCall(null);
  }

  protected MetaClass $getStaticMetaClass()
  {
    if (this.getClass() != precompiled_IoGithubPacificengineBuildGitRelease$_run_closure2$_closure8.class) {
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
    names[0] = "isReleaseVersion";
    names[1] = "findProperty";
    names[2] = "project";
    names[3] = "findProperty";
    names[4] = "project";
    names[5] = "getenv";
    names[6] = "findProperty";
    names[7] = "project";
    names[8] = "findProperty";
    names[9] = "project";
    names[10] = "isReleaseVersion";
    names[11] = "findProperty";
    names[12] = "project";
    names[13] = "findProperty";
    names[14] = "project";
    names[15] = "getenv";
    names[16] = "findProperty";
    names[17] = "project";
    names[18] = "findProperty";
    names[19] = "project";
  }

  private static CallSiteArray $createCallSiteArray() {
    String[] names = new String[20];
    $createCallSiteArray_1(names);
    return new CallSiteArray(precompiled_IoGithubPacificengineBuildGitRelease$_run_closure2$_closure8.class, names);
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
