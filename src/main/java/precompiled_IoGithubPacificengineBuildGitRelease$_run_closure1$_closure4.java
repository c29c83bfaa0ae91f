import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.lang.Reference;
import groovy.transform.Generated;

import java.io.ByteArrayOutputStream;
import java.lang.ref.SoftReference;
import java.util.List;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public final class precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1$_closure4
    extends Closure implements GeneratedClosure
{
  private Reference gitTagId;
  private Reference gitTagMessage;
  private static
  ClassInfo $staticClassInfo;

  public static
  transient boolean __$stMC;

  private static SoftReference $callSiteArray;

  public precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1$_closure4(
      Object _outerInstance, Object _thisObject,
      Reference gitTagId, Reference gitTagMessage)
  {
    super(_outerInstance, _thisObject);
    this.gitTagId = gitTagId;
    this.gitTagMessage = gitTagMessage;
  }

  public
  Object doCall(Object it) throws Throwable
  {
    CallSite[] $callSiteArray = $getCallSiteArray();
    Object executablePath;
    Object executableEnv;
    Reference gitExecutable = new Reference(
        DefaultTypeTransformation.booleanUnbox(
            executablePath = $callSiteArray[0].call(
                $callSiteArray[1].callGroovyObjectGetProperty(this),
                "git.executable.path"))
            ? executablePath
            : DefaultTypeTransformation.booleanUnbox(
                executableEnv = $callSiteArray[2].call(System.class, "GIT_EXECUTABLE"))
                ? executableEnv
                : "git");
    Reference err = new Reference(
        $callSiteArray[3].callConstructor(
            ByteArrayOutputStream.class));
    $callSiteArray[4].call(
        $callSiteArray[5].callCurrent(
            this,
            new precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1$_closure4$_closure5(
            this,
            this.getThisObject(),
            gitExecutable,
            this.gitTagId,
            this.gitTagMessage,
            err)));
    Reference error = new Reference(
        $callSiteArray[6].call(err.get()));
    if (!(DefaultTypeTransformation.booleanUnbox(
        $callSiteArray[7].call(error.get())))) {
      ScriptBytecodeAdapter.assertFailed(
          "error.isAllWhitespace()",
          new GStringImpl(
              new Object[] {this.gitTagId.get(), error.get()},
              new String[] {
                  " Failed to create tag '", "'. Exception: ", ""}));
    }

    Object tagRepos = $callSiteArray[8].callSafe(
        $callSiteArray[9].callSafe(
            $callSiteArray[10].call(
                $callSiteArray[11].callGroovyObjectGetProperty(this),
                "git.tag.repo"), ";"));
    Object gitTagRepos = DefaultTypeTransformation.booleanUnbox(tagRepos)
        ? tagRepos : $callSiteArray[12].call(List.class, "origin");
    return $callSiteArray[13].call(
        gitTagRepos,
        new precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1$_closure4$_closure6(
        this,
        this.getThisObject(),
        gitExecutable,
        this.gitTagId,
        err,
        error));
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
    if (this.getClass() !=
        precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1$_closure4.class) {
      return ScriptBytecodeAdapter.initMetaClass(this);
    }
    else {
      ClassInfo info = $staticClassInfo;
      if (info == null) {
        $staticClassInfo = info = ClassInfo.getClassInfo(
            this.getClass());
      }

      return info.getMetaClass();
    }
  }

  private static void $createCallSiteArray_1(
      String[] names) {
    names[0] = "findProperty";
    names[1] = "project";
    names[2] = "getenv";
    names[3] = "<$constructor$>";
    names[4] = "assertNormalExitValue";
    names[5] = "exec";
    names[6] = "toString";
    names[7] = "isAllWhitespace";
    names[8] = "toList";
    names[9] = "split";
    names[10] = "findProperty";
    names[11] = "project";
    names[12] = "of";
    names[13] = "forEach";
  }

  private static CallSiteArray $createCallSiteArray() {
    String[] names = new String[14];
    $createCallSiteArray_1(names);
    return new CallSiteArray(
        precompiled_IoGithubPacificengineBuildGitRelease$_run_closure1$_closure4.class,
        names);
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
