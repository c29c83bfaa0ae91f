import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.lang.Reference;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;

public final class precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1
    extends Closure implements GeneratedClosure
{
  private Reference gitTagId;
  private Reference gitTagMessage;
  private static ClassInfo $staticClassInfo;

  public static transient boolean __$stMC;

  private static SoftReference $callSiteArray;

  public precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1(
      Object _outerInstance, Object _thisObject, Reference gitTagId, Reference gitTagMessage)
  {
    super(_outerInstance, _thisObject);
    this.gitTagId = gitTagId;
    this.gitTagMessage = gitTagMessage;
  }

  public Object doCall(Object it) throws Throwable
  {
    CallSite[] $callSiteArray = $getCallSiteArray();
    $callSiteArray[0].callCurrent(this, new precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1$_closure3(this, this.getThisObject()));
    return $callSiteArray[1].callCurrent(this, new precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1$_closure4(this, this.getThisObject(), gitTagId, gitTagMessage));
  }

  @Generated
  public Object getGitTagId()
  {
    return this.gitTagId.get();
  }

  @Generated
  public Object getGitTagMessage()
  {
    return this.gitTagMessage.get();
  }

  @Generated
  public Object doCall() throws Throwable
  {
    return doCall(null);
  }

  protected MetaClass $getStaticMetaClass()
  {
    if (this.getClass() != precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1.class) {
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
    names[0] = "onlyIf";
    names[1] = "doFirst";
  }

  private static CallSiteArray $createCallSiteArray() {
    String[] names = new String[2];
    $createCallSiteArray_1(names);
    return new CallSiteArray(precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1.class, names);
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
