import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;

public final class precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1$_closure3 extends Closure
    implements GeneratedClosure
{
  private static ClassInfo $staticClassInfo;

  public static transient boolean __$stMC;

  private static SoftReference $callSiteArray;

  public precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1$_closure3(
      Object _outerInstance, Object _thisObject)
  {
    super(_outerInstance, _thisObject);
  }

  public Object doCall(Object it) throws Throwable
  {
    CallSite[] $callSiteArray = $getCallSiteArray();
    return $callSiteArray[0].callGroovyObjectGetProperty(this);
  }

  @Generated
  public Object doCall() throws Throwable
  {
    return doCall(null);
  }

  protected MetaClass $getStaticMetaClass()
  {
    if (this.getClass() != precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1$_closure3.class) {
      return ScriptBytecodeAdapter.initMetaClass(this);
    } else {
      ClassInfo info = $staticClassInfo;
      if (info == null) {
        $staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
      }

      return info.getMetaClass();
    }
  }

  private static void $createCallSiteArray_1(String[] names) {
    names[0] = "isReleaseVersion";
  }

  private static CallSiteArray $createCallSiteArray() {
    String[] names = new String[1];
    $createCallSiteArray_1(names);
    return new CallSiteArray(
        precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1$_closure3.class, names);
  }

  private static CallSite[] $getCallSiteArray() {
    CallSiteArray array;
    if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
      array = $createCallSiteArray();
      $callSiteArray = new SoftReference<>(array);
    }
    return array.array;
  }
}
