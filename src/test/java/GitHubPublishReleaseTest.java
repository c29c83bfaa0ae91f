/*
 * Tests gitHubPublishRelease against a local HTTPS release server run as a separate process.
 * startStandIn copies the server's files into a shared temp folder, picks a free port, starts the
 * process, waits for its first line and points this JVM's trust store at keystore.p12 in that
 * folder. Each test builds a project with GitReleasePluginTest's helpers, runs the task and reads
 * the next line the server printed to check the JSON it received. The printed reader is shared by
 * all tests, so each release created must be read by created exactly once, or later tests read a
 * stale line.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import groovy.json.JsonSlurper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * gitHubPublishRelease run against the releases API stand-in in stubs/release-api, started
 * from a copy in a temp folder, its key trusted as the README tells.
 */
class GitHubPublishReleaseTest
{
  static final String TOKEN = "test-token";

  @TempDir
  static Path stub;

  @TempDir
  Path tmp;

  static Process server;

  static BufferedReader printed;

  static String api;

  @BeforeAll
  static void startStandIn()
      throws Exception
  {
    for (String file : new String[] {"start", "ReleaseApi.java"}) {
      Files.copy(Path.of("stubs/release-api", file), stub.resolve(file));
    }
    // The socket is closed at once so that the server process can bind the same port.
    int port;
    try (ServerSocket free = new ServerSocket(0)) {
      port = free.getLocalPort();
    }
    server = new ProcessBuilder("bash", stub.resolve("start").toString(), "" + port, TOKEN)
        .redirectError(ProcessBuilder.Redirect.INHERIT).start();
    printed = new BufferedReader(new InputStreamReader(server.getInputStream()));
    // Blocks until the server prints its first line, so no test starts before it listens; any
    // other first line fails the whole class.
    assertEquals("Listening on https://localhost:" + port, printed.readLine());
    // Set once the server is up, so HTTPS calls from this JVM accept the server's certificate.
    System.setProperty("javax.net.ssl.trustStore", stub.resolve("keystore.p12").toString());
    System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
    api = "https://localhost:" + port;
  }

  @AfterAll
  static void stopStandIn()
  {
    server.destroy();
  }

  /** Runs gitHubPublishRelease on a project with these properties; tells whether it ran. */
  boolean release(Map<String, Object> properties)
  {
    // The folder comes from this test's tmp, so several calls within one test reuse the same
    // project folder, each time with a new project.
    File dir = tmp.resolve("project").toFile();
    return GitReleasePluginTest.run(GitReleasePluginTest.project(dir, properties), "gitHubPublishRelease");
  }

  /** The release that the stand-in printed last, checked to be created at path. */
  static Map<?, ?> created(String path)
      throws Exception
  {
    String line = printed.readLine();
    String prefix = "Created release at " + path + ": ";
    assertTrue(line.startsWith(prefix), line);
    // Copied into a HashMap so that id and html_url, which change with each release and port, can
    // be removed before the comparison with Map.of.
    Map<?, ?> release = new HashMap<>((Map<?, ?>) new JsonSlurper().parseText(line.substring(prefix.length())));
    release.remove("id");
    release.remove("html_url");
    return release;
  }

  @Test
  void gitHubPublishReleasePostsTheRelease()
      throws Exception
  {
    // Map.of takes at most ten pairs, which is why the remaining three come through putAll.
    Map<String, Object> properties = new HashMap<>(Map.of("project.version", "1.2.0",
        "git.tag.id", "v<%VERSION%>", "git.release.name", "Demo <%VERSION%>",
        "git.api.url", api + "/repos", "git.project.name", "acme/demo", "git.repo.key", TOKEN,
        "git.release.draft", "true", "git.release.notes", "false"));
    properties.putAll(Map.of("git.release.body", "Notes for <%VERSION%>",
        "git.release.category", "Announcements", "git.release.latest", "true"));
    assertTrue(release(properties));
    // v<%VERSION%> with 1.2.0 gives v1.2.0. draft comes back as a JSON boolean but make_latest as
    // a string, because the server echoes each value as the task sent it.
    assertEquals(Map.of("tag_name", "v1.2.0", "name", "Demo 1.2.0", "draft", true, "prerelease", false,
        "generate_release_notes", false, "body", "Notes for 1.2.0",
        "discussion_category_name", "Announcements", "make_latest", "true"),
        created("/repos/acme/demo/releases"));
  }

  @Test
  void theRepoUrlAndItsKeyComeFirst()
      throws Exception
  {
    // git.api.repo.url wins over git.api.url plus git.project.name, and git.api.repo.key wins over
    // git.repo.key; the wrong key would get a 401.
    assertTrue(release(Map.of("project.version", "1.2.0", "git.api.repo.url", api + "/repos/acme/other",
        "git.api.url", api + "/elsewhere", "git.api.repo.key", TOKEN, "git.repo.key", "wrong",
        "git.release.prerelease", "true")));
    // Without git.tag.id the tag is the bare version, the name defaults to "Release " plus the
    // version, and release notes generation is on.
    assertEquals(Map.of("tag_name", "1.2.0", "name", "Release 1.2.0", "draft", false, "prerelease", true,
        "generate_release_notes", true), created("/repos/acme/other/releases"));
  }

  @Test
  void aWrongTokenFailsTheTask()
  {
    // The server answers 401 without printing anything, so the shared reader stays in step.
    assertThrows(Exception.class, () -> release(Map.of("project.version", "1.2.0",
        "git.api.url", api + "/repos", "git.project.name", "acme/refused", "git.repo.key", "wrong")));
  }

  @Test
  void skippedWithoutAnApiUrlOrAProjectName()
  {
    // Each call leaves onlyIf false: no API URL, no project name, or a SNAPSHOT version even with
    // a full repo URL or with both settings.
    assertFalse(release(Map.of("project.version", "1.2.0", "git.project.name", "acme/demo")));
    assertFalse(release(Map.of("project.version", "1.2.0", "git.api.url", api + "/repos")));
    assertFalse(release(Map.of("project.version", "1.2.0-SNAPSHOT", "git.api.repo.url", api + "/repos/acme/demo")));
    assertFalse(release(Map.of("project.version", "1.2.0-SNAPSHOT", "git.api.url", api + "/repos",
        "git.project.name", "acme/demo")));
  }
}
