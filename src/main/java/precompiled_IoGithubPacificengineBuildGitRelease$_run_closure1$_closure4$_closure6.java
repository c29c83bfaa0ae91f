import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.lang.Reference;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public final class precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1$_closure4$_closure6
    extends Closure implements GeneratedClosure
{
  private Reference gitExecutable;
  private Reference gitTagId;
  private Reference err;
  private Reference error;
  private static ClassInfo $staticClassInfo;

  public static transient boolean __$stMC;

  private static SoftReference $callSiteArray;

  public precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1$_closure4$_closure6(
      Object _outerInstance,
      Object _thisObject,
      Reference gitExecutable,
      Reference gitTagId,
      Reference err,
      Reference error)
  {
    super(_outerInstance, _thisObject);
    this.gitExecutable = gitExecutable;
    this.gitTagId = gitTagId;
    this.err = err;
    this.error = error;
  }

  public Object doCall(Object repo) throws Throwable
  {
    Reference repoRef = new Reference(repo);
    CallSite[] $callSiteArray = $getCallSiteArray();
    $callSiteArray[0]
        .call(
            $callSiteArray[1]
                .callCurrent(
                    this,
                    new precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1$_closure4$_closure6$_closure7(
                        this,
                        this.getThisObject(),
                        this.gitExecutable,
                        repoRef,
                        this.gitTagId,
                        this.err)));
    this.error.set($callSiteArray[2].call(this.err.get()));
    if (!(DefaultTypeTransformation.booleanUnbox($callSiteArray[3].call(this.error.get())))) {
      ScriptBytecodeAdapter.assertFailed(
          "error.isAllWhitespace()",
          new GStringImpl(
              new Object[] {repoRef.get(), this.error.get()}, new String[] {" Failed to push to '", "'. Exception: ", ""}));
    }

    return null;
  }

  @Generated
  public Object getGitExecutable()
  {
    return this.gitExecutable.get();
  }

  @Generated
  public Object getGitTagId()
  {
    return this.gitTagId.get();
  }

  @Generated
  public Object getErr()
  {
    return this.err.get();
  }

  @Generated
  public Object getError()
  {
    return this.error.get();
  }

  protected MetaClass $getStaticMetaClass()
  {
    if (this.getClass() != precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1$_closure4$_closure6.class) {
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
    names[0] = "assertNormalExitValue";
    names[1] = "exec";
    names[2] = "toString";
    names[3] = "isAllWhitespace";
  }

  private static CallSiteArray $createCallSiteArray() {
    String[] names = new String[4];
    $createCallSiteArray_1(names);
    return new CallSiteArray(
        precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1$_closure4$_closure6.class,
        names);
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
