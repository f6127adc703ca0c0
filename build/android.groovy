// Runs at generate-sources (gmavenplus): what the Android Gradle plugin would do for this app.
// 1. links the files of src/main/java that are in the build (all but build/excluded.txt) into target/build-src;
// 2. resolves the closure of the declared AARs (highest version per group:artifact unless dependencyManagement pins
//    it; .aar, else .jar, else nothing when only a POM exists) and unpacks their classes into target/(test-)classes;
// 3. compiles src/main/res with the AARs' res through Debian's aapt, so the committed R.java keeps its ids;
// 4. writes Robolectric's test_config.properties.
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest

import java.nio.file.Files
import java.security.MessageDigest
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def javaDir = new File(base, 'src/main/java')
def sha = { String s -> MessageDigest.getInstance('SHA-256').digest(s.bytes).encodeHex().toString() }

// ---- 1. sources in the build ----
def excluded = new File(base, 'build/excluded.txt').readLines()*.trim().findAll { it && !it.startsWith('#') }
def buildSrc = new File(target, 'build-src')
buildSrc.deleteDir()
int linked = 0
javaDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = javaDir.toPath().relativize(f.toPath()).toString()
    if (!(rel.endsWith('.kt') || rel.endsWith('.java'))) return
    if (excluded.any { rel == it || (it.endsWith('/') && rel.startsWith(it)) }) return
    def link = new File(buildSrc, rel)
    link.parentFile.mkdirs()
    Files.createSymbolicLink(link.toPath(), f.toPath())
    linked++
}
log.info("android: ${linked} source files in the build, ${excluded.size()} entries left out (build/excluded.txt)")
if (new File(base, 'stubs/libs').exists()) project.addCompileSourceRoot(new File(base, 'stubs/libs').path)

// ---- 2. the AAR closure ----
RepositorySystem system = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def repos = project.remoteProjectRepositories
def pins = [:]
project.dependencyManagement?.dependencies?.each { pins["${it.groupId}:${it.artifactId}".toString()] = it.version }
def skip = [] as Set
def mainRoots = [], testRoots = []
project.dependencies.findAll { it.type == 'aar' }.each { d ->
    d.exclusions.findAll { it.artifactId != '*' }.each { skip << "${it.groupId}:${it.artifactId}".toString() }
    (d.scope == 'test' ? testRoots : mainRoots) << [d.groupId, d.artifactId, d.version]
}
// jars that Maven itself puts on the class path stay Maven's
def mavenJars = project.artifacts.findAll { it.type == 'jar' }.collect { "${it.groupId}:${it.artifactId}".toString() } as Set
def plain = { String v -> v.startsWith('[') || v.startsWith('(') ? v.replaceAll(/[\[\]()]/, '').split(',')[0] : v }

def closure = { List roots ->
    def best = [:]
    def queue = new ArrayDeque(roots)
    while (queue) {
        def (g, a, v) = queue.poll()
        def ga = "$g:$a".toString()
        v = pins[ga] ?: plain(v)
        if (ga in skip || (best[ga] && new ComparableVersion(best[ga]) >= new ComparableVersion(v))) continue
        best[ga] = v
        def desc = system.readArtifactDescriptor(repoSession, new ArtifactDescriptorRequest(new DefaultArtifact(g, a, 'pom', v), repos, null))
        desc.dependencies.each { dep ->
            if (dep.optional || !(dep.scope in ['compile', 'runtime', ''])) return
            queue << [dep.artifact.groupId, dep.artifact.artifactId, dep.artifact.version]
        }
    }
    best
}
def key = sha((mainRoots + ['|'] + testRoots + ['|'] + pins.toString()).toString())
def listFile = new File(target, 'android-libraries.txt')
Map mainLibs, testLibs
if (listFile.exists() && listFile.readLines()[0] == key) {
    def lines = listFile.readLines().drop(1)
    mainLibs = lines.findAll { it.startsWith('main ') }.collectEntries { def p = it.split(' '); [p[1], p[2]] }
    testLibs = lines.findAll { it.startsWith('test ') }.collectEntries { def p = it.split(' '); [p[1], p[2]] }
} else {
    mainLibs = closure(mainRoots)
    testLibs = closure(testRoots + mainRoots).findAll { k, v -> !mainLibs.containsKey(k) }
    target.mkdirs()
    listFile.text = ([key] + mainLibs.collect { k, v -> "main $k $v" } + testLibs.collect { k, v -> "test $k $v" }).join('\n') + '\n'
}

def fetch = { String ga, String v ->
    def (g, a) = ga.split(':')
    for (ext in ['aar', 'jar']) {
        try {
            return system.resolveArtifact(repoSession, new ArtifactRequest(new DefaultArtifact(g, a, ext, v), repos, null)).artifact.file
        } catch (Exception ignored) { }
    }
    null
}
def resFiles = []
['src/main/res', 'src/main/assets'].collect { new File(base, it) }.findAll { it.exists() }.each { dir ->
    dir.eachFileRecurse(groovy.io.FileType.FILES) { resFiles << "${it.path}:${it.length()}:${it.lastModified()}" }
}
def inputs = sha(listFile.text + resFiles.sort().join('\n') + new File(base, 'src/main/AndroidManifest.xml').lastModified() +
        new File(javaDir, 'com/welbelio/zabano/R.java').lastModified())
def done = new File(target, 'android-unpacked.sha')
def rDir = new File(target, 'generated-sources/r')
project.addCompileSourceRoot(rDir.path)
if (done.exists() && done.text == inputs && new File(target, 'classes/androidx').exists()) {
    log.info('android: libraries and resources unchanged')
    return
}

def aarDir = new File(target, 'aars')
aarDir.deleteDir()
def skipEntry = { String n ->
    n.startsWith('META-INF/') && (n.endsWith('.SF') || n.endsWith('.RSA') || n.endsWith('.DSA') || n.endsWith('MANIFEST.MF')) ||
            n.endsWith('module-info.class') || n.endsWith('.knm') || n.endsWith('.kotlin_builtins')
}
def unjar = { InputStream input, File into ->
    def zin = new java.util.zip.ZipInputStream(input)
    def e
    while ((e = zin.nextEntry) != null) {
        if (e.directory || skipEntry(e.name)) continue
        def out = new File(into, e.name)
        out.parentFile.mkdirs()
        out.withOutputStream { it << zin }
    }
}
def libRes = []   // [package, res dir]
def unpack = { Map libs, File into ->
    libs.each { ga, v ->
        if (ga in mavenJars) return
        def file = fetch(ga, v)
        if (file == null) return
        if (file.name.endsWith('.jar')) { file.withInputStream { unjar(it, into) }; return }
        def dir = new File(aarDir, ga.replace(':', '_'))
        def zip = new ZipFile(file)
        zip.entries().each { e ->
            if (e.directory) return
            if (e.name == 'classes.jar' || (e.name.startsWith('libs/') && e.name.endsWith('.jar'))) {
                zip.getInputStream(e).withStream { unjar(it, into) }
            } else if (e.name.startsWith('res/') || e.name in ['R.txt', 'AndroidManifest.xml']) {
                def out = new File(dir, e.name)
                out.parentFile.mkdirs()
                zip.getInputStream(e).withStream { s -> out.withOutputStream { it << s } }
            }
        }
        zip.close()
        def rtxt = new File(dir, 'R.txt')
        if (into.name == 'classes' && rtxt.exists() && rtxt.length() > 0) {
            def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
            libRes << [pkg, new File(dir, 'res')]
        }
    }
}
unpack(mainLibs, new File(target, 'classes'))
unpack(testLibs, new File(target, 'test-classes'))

// aapt v1 reads neither the short <id name="x"/> nor framework attributes newer than its framework-res (Android 10)
def known = ('aapt dump resources /usr/share/android-framework-res/framework-res.apk'.execute().text =~ /android:attr\/(\w+)/)
        .collect { it[1] } as Set
def newer = { String n -> !(n in known) }
libRes.each { pkg, File res ->
    if (!res.exists()) return
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml')) return
        def t = f.text
        def n = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                .replaceAll(/\s*<item name="android:(\w+)"[^>]*>[^<]*<\/item>/) { all, a -> newer(a) ? '' : all }
                .replaceAll(/\s*<attr name="android:(\w+)"\s*\/>/) { all, a -> newer(a) ? '' : all }
                .replaceAll(/\s+android:(\w+)="[^"]*"/) { all, a -> newer(a) && !f.path.contains('/values') ? '' : all }
        if (n != t) f.text = n
    }
}

// ---- 3. resources ----
def appRes = new File(target, 'app-res')
appRes.deleteDir()
def mainRes = new File(base, 'src/main/res')
mainRes.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def out = new File(appRes, mainRes.toPath().relativize(f.toPath()).toString())
    out.parentFile.mkdirs()
    Files.copy(f.toPath(), out.toPath())
}
def committedR = new File(javaDir, 'com/welbelio/zabano/R.java').text
def ids = [:]
def type = null
committedR.eachLine { l ->
    def c = l =~ /class (\w+) \{/
    if (c) type = c[0][1]
    def f = l =~ /public static int (\w+) = (0x[0-9a-f]+);/
    if (f) ids["$type/${f[0][1]}".toString()] = f[0][2]
}
new File(appRes, 'values').mkdirs()
new File(appRes, 'values/public.xml').text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        ids.collect { k, v -> def (t, n) = k.split('/'); "  <public type=\"$t\" name=\"$n\" id=\"$v\"/>" }.join('\n') + '\n</resources>\n'
rDir.deleteDir()
rDir.mkdirs()
def apk = new File(target, 'android/resources.ap_')
apk.parentFile.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-S', appRes.path] + libRes.findAll { it[1].exists() }.collectMany { ['-S', it[1].path] } +
        ['-F', apk.path, '-J', rDir.path, '--output-text-symbols', apk.parentFile.path,
         '--extra-packages', libRes.collect { it[0] }.unique().join(':')]
def assets = new File(base, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets.path]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n$err")
def appR = new File(rDir, 'com/welbelio/zabano/R.java')
def made = appR.text
ids.each { k, v ->
    def n = k.split('/')[1]
    if (!(made =~ /int $n=$v;/)) throw new RuntimeException("aapt gave $k another id than R.java's $v")
}
appR.delete()

// ---- 4. Robolectric ----
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_resource_apk=${apk.path}\nandroid_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}\n" +
        "android_custom_package=com.welbelio.zabano\nandroid_merged_assets=${assets.path}\n"
done.text = inputs
log.info("android: ${mainLibs.size()} + ${testLibs.size()} (test) libraries, ${libRes.size()} with resources")
