import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.lang.Reference;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ArrayUtil;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;

public final class precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1$_closure4$_closure6$_closure7
    extends Closure implements GeneratedClosure
{
  private Reference gitExecutable;
  private Reference repo;
  private Reference gitTagId;
  private Reference err;
  private static ClassInfo $staticClassInfo;

  public static transient boolean __$stMC;

  private static SoftReference $callSiteArray;

  public precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1$_closure4$_closure6$_closure7(
      Object _outerInstance,
      Object _thisObject,
      Reference gitExecutable,
      Reference repo,
      Reference gitTagId,
      Reference err)
  {
    super(_outerInstance, _thisObject);
    this.gitExecutable = gitExecutable;
    this.repo = repo;
    this.gitTagId = gitTagId;
    this.err = err;
  }

  public Object doCall(Object it) throws Throwable
  {
    CallSite[] $callSiteArray = $getCallSiteArray();
    $callSiteArray[0]
        .callCurrent(
            this,
            ArrayUtil.createArray(
                this.gitExecutable.get(),
                "push",
                "--quiet",
                this.repo.get(),
                this.gitTagId.get()));
    Object errStream = this.err.get();
    ScriptBytecodeAdapter.setGroovyObjectProperty(
        errStream,
        precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1$_closure4$_closure6$_closure7
            .class,
        this,
        "errorOutput");
    return errStream;
  }

  @Generated
  public Object getGitExecutable()
  {
    return this.gitExecutable.get();
  }

  @Generated
  public Object getRepo()
  {
    return this.repo.get();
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
  public Object doCall() throws Throwable
  {
    return doCall(null);
  }

  protected MetaClass $getStaticMetaClass()
  {
    if (this.getClass()
        != precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1$_closure4$_closure6$_closure7
            .class) {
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
    names[0] = "commandLine";
  }

  private static CallSiteArray $createCallSiteArray() {
    String[] names = new String[1];
    $createCallSiteArray_1(names);
    return new CallSiteArray(
        precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1$_closure4$_closure6$_closure7
            .class,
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
