#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

Unpacks the AARs that maven-dependency-plugin copied into target/aar, compiles the app's and the
libraries' resources with Debian's aapt into target/app.ap_, writes the libraries' R classes and
Robolectric's test_config.properties. The app keeps its hand-written R.java: res/values/public.xml
is generated from it so that every id keeps its value.
"""
import glob
import os
import re
import shutil
import subprocess
import zipfile

T = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.soltevik.rucoycalculator"
# AARs, which Maven puts on no class path and whose POMs it cannot resolve transitively: fetched one by one.
AARS = """
androidx.activity:activity:1.8.0
androidx.activity:activity-ktx:1.8.0
androidx.annotation:annotation-experimental:1.4.0
androidx.appcompat:appcompat:1.6.1
androidx.appcompat:appcompat-resources:1.6.1
androidx.arch.core:core-runtime:2.2.0
androidx.cardview:cardview:1.0.0
androidx.constraintlayout:constraintlayout:2.1.4
androidx.coordinatorlayout:coordinatorlayout:1.1.0
androidx.core:core:1.13.0
androidx.core:core-ktx:1.13.0
androidx.cursoradapter:cursoradapter:1.0.0
androidx.customview:customview:1.1.0
androidx.databinding:viewbinding:8.5.2
androidx.datastore:datastore:1.1.1
androidx.datastore:datastore-android:1.1.1
androidx.datastore:datastore-core:1.1.1
androidx.datastore:datastore-core-android:1.1.1
androidx.datastore:datastore-preferences:1.1.1
androidx.datastore:datastore-preferences-android:1.1.1
androidx.documentfile:documentfile:1.0.0
androidx.drawerlayout:drawerlayout:1.1.1
androidx.dynamicanimation:dynamicanimation:1.0.0
androidx.emoji2:emoji2:1.2.0
androidx.emoji2:emoji2-views-helper:1.2.0
androidx.fragment:fragment:1.6.2
androidx.fragment:fragment-ktx:1.6.2
androidx.interpolator:interpolator:1.0.0
androidx.legacy:legacy-support-core-utils:1.0.0
androidx.lifecycle:lifecycle-livedata:2.6.2
androidx.lifecycle:lifecycle-livedata-core:2.6.2
androidx.lifecycle:lifecycle-livedata-core-ktx:2.6.2
androidx.lifecycle:lifecycle-process:2.6.2
androidx.lifecycle:lifecycle-runtime:2.6.2
androidx.lifecycle:lifecycle-runtime-ktx:2.6.2
androidx.lifecycle:lifecycle-viewmodel:2.6.2
androidx.lifecycle:lifecycle-viewmodel-ktx:2.6.2
androidx.lifecycle:lifecycle-viewmodel-savedstate:2.6.2
androidx.loader:loader:1.0.0
androidx.localbroadcastmanager:localbroadcastmanager:1.0.0
androidx.navigation:navigation-common:2.7.5
androidx.navigation:navigation-fragment:2.7.5
androidx.navigation:navigation-runtime:2.7.5
androidx.navigation:navigation-ui:2.7.5
androidx.print:print:1.0.0
androidx.profileinstaller:profileinstaller:1.3.0
androidx.recyclerview:recyclerview:1.1.0
androidx.savedstate:savedstate:1.2.1
androidx.savedstate:savedstate-ktx:1.2.1
androidx.slidingpanelayout:slidingpanelayout:1.2.0
androidx.startup:startup-runtime:1.1.1
androidx.tracing:tracing:1.0.0
androidx.transition:transition:1.5.0
androidx.vectordrawable:vectordrawable:1.1.0
androidx.vectordrawable:vectordrawable-animated:1.1.0
androidx.versionedparcelable:versionedparcelable:1.1.1
androidx.viewpager:viewpager:1.0.0
androidx.viewpager2:viewpager2:1.0.0
androidx.window:window:1.0.0
com.google.android.material:material:1.12.0
"""
TEST_AARS = """
androidx.test:monitor:1.8.0
androidx.test.espresso:espresso-idling-resource:3.7.0
"""


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def read(path):
    with open(path, encoding="utf-8") as f:
        return f.read()


def fetch_aars():
    """Copies the AARs from Maven's repository into target/aar/main and target/aar/test."""
    if os.path.isdir(os.path.join(T, "aar")):
        return
    items = "".join(
        f"<artifactItem><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>"
        f"<outputDirectory>${{project.build.directory}}/aar/{kind}</outputDirectory></artifactItem>\n"
        for kind, coordinates in (("main", AARS), ("test", TEST_AARS)) for g, a, v in (c.split(":") for c in coordinates.split()))
    write(os.path.join(T, "aar-pom.xml"), "<project><modelVersion>4.0.0</modelVersion><groupId>aars</groupId>"
          "<artifactId>aars</artifactId><version>1</version><build><directory>.</directory><plugins><plugin>"
          "<artifactId>maven-dependency-plugin</artifactId><version>3.6.1</version>"
          f"<configuration><artifactItems>\n{items}</artifactItems></configuration></plugin></plugins></build></project>\n")
    subprocess.run(["mvn", "-q", "-B", "-f", os.path.join(T, "aar-pom.xml"), "dependency:copy"], check=True)


def unpack(aar, classes_dir, res_root):
    """Puts an AAR's classes into classes_dir and its res into res_root/<name>; returns (package, R.txt, res folder)."""
    name = os.path.basename(aar)[:-4]
    res = os.path.join(res_root, name)
    shutil.rmtree(res, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(z.open(entry)) as jar:
                    # Kotlin finds top-level functions through the .kotlin_module files.
                    members = [m for m in jar.namelist() if m.endswith((".class", ".kotlin_module"))
                               and not m.endswith("module-info.class")]
                    jar.extractall(classes_dir, members)
            elif entry.startswith("res/") and not entry.endswith("/"):
                z.extract(entry, res)
        manifest = z.read("AndroidManifest.xml").decode()
        symbols = z.read("R.txt").decode() if "R.txt" in z.namelist() else ""
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    return package, symbols, os.path.join(res, "res")


def rewrite_aapt2_syntax(res):
    """aapt1 cannot read some aapt2-only forms; rewrite them in the unpacked copy."""
    files = glob.glob(os.path.join(res, "*", "*.xml"))
    texts = {f: read(f) for f in files}
    macros = {}
    for text in texts.values():
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    declared = set()
    for f, text in texts.items():
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
        text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
        declared.update(re.findall(r'<item type="id" name="([^"]+)"', text))
        texts[f] = text
        write(f, text)
    # Library layouts refer forward to ids: declare each @+id in values.
    ids = set()
    for text in texts.values():
        ids.update(re.findall(r'@\+id/([A-Za-z0-9_]+)', text))
    if ids - declared:
        write(os.path.join(res, "values", "aapt1_ids.xml"), "<resources>\n"
              + "".join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids - declared)) + "</resources>\n")


def app_resources():
    """Copies src/main/res (navigation as xml) and pins the ids of R.java in values/public.xml."""
    res = os.path.join(T, "res-app")
    shutil.rmtree(res, ignore_errors=True)
    shutil.copytree("src/main/res", res)
    if os.path.isdir(os.path.join(res, "navigation")):
        os.makedirs(os.path.join(res, "xml"), exist_ok=True)
        for f in glob.glob(os.path.join(res, "navigation", "*")):
            shutil.move(f, os.path.join(res, "xml"))
        os.rmdir(os.path.join(res, "navigation"))
    texts = {}
    for f in glob.glob(os.path.join(res, "*", "*.xml")):
        texts[f] = read(f).replace("@navigation/", "@xml/")
        write(f, texts[f])
    values = "".join(t for f, t in texts.items() if os.sep + "values" in f)
    files = {(os.path.basename(os.path.dirname(f)).split("-")[0], os.path.splitext(os.path.basename(f))[0])
             for f in glob.glob(os.path.join(res, "*", "*"))}
    ids = set(re.findall(r'@\+id/([A-Za-z0-9_]+)', "".join(texts.values())))
    public, declared = [], []
    r_java = read(f"src/main/java/{APP_PACKAGE.replace('.', '/')}/R.java")
    for block in re.finditer(r'static final class (\w+) \{(.*?)private \1\(', r_java, re.S):
        kind = block.group(1)
        for name, value in re.findall(r'int (\w+) = (\d+);', block.group(2)):
            res_type, res_name = ("xml", name) if kind == "navigation" else (kind, name)
            if kind == "style":
                res_name = name.replace("_", ".")
            if kind == "id":
                if name not in ids:
                    continue
                declared.append(f'<item type="id" name="{name}"/>')
            elif (res_type, res_name) not in files and f'<{"string-array" if kind == "array" else kind} name="{res_name}"' not in values:
                continue
            public.append(f'<public type="{res_type}" name="{res_name}" id="0x{int(value):08x}"/>')
    write(os.path.join(res, "values", "public.xml"),
          "<resources>\n" + "\n".join(declared + public) + "\n</resources>\n")
    return res


def lstar_shim():
    """framework-res of API 29 lacks android:lStar, which androidx.core declares and reads."""
    d = os.path.join(T, "lstar")
    write(os.path.join(d, "AndroidManifest.xml"), '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    write(os.path.join(d, "res", "values", "attrs.xml"), '<resources>\n<attr name="lStar" format="float"/>\n'
          '<public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n')
    apk = os.path.join(d, "lstar.apk")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"),
                    "-S", os.path.join(d, "res"), "-F", apk], check=True, stdout=subprocess.DEVNULL)
    return apk


def aapt(app_res, library_res, lstar):
    gen = os.path.join(T, "aapt")
    os.makedirs(gen, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "--max-res-version", "29", "-M", "src/main/AndroidManifest.xml", "-S", app_res]
    for res in library_res:
        command += ["-S", res]
    command += ["-I", FRAMEWORK, "-I", lstar, "-J", gen, "--output-text-symbols", gen, "-F", os.path.join(T, "app.ap_")]
    run = subprocess.run(command, capture_output=True, text=True)
    noise = ("entry count inconsistent", "beyond type entryCount", "max res 29, skipping")
    for line in (run.stdout + run.stderr).splitlines():
        if not any(n in line for n in noise):
            print(line)
    if run.returncode:
        raise SystemExit("aapt failed")
    values = {}
    for line in read(os.path.join(gen, "R.txt")).splitlines():
        kind, res_type, name, value = line.split(" ", 3)
        values[(res_type, name)] = value
    return values


def library_r(packages, values):
    out = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(out, ignore_errors=True)
    for package, symbols in packages.items():
        classes = {}
        for line in sorted(symbols):
            kind, res_type, name, _ = line.split(" ", 3)
            value = values.get((res_type, name), "{ }" if kind == "int[]" else "0")
            classes.setdefault(res_type, []).append(f"        public static final {kind} {name} = {value};")
        body = "".join(f"    public static final class {t} {{\n" + "\n".join(fields) + "\n    }\n"
                       for t, fields in classes.items())
        write(os.path.join(out, package.replace(".", "/"), "R.java"),
              f"package {package};\n\npublic final class R {{\n{body}}}\n")


def main():
    fetch_aars()
    packages, library_res = {}, []
    for aar in sorted(glob.glob(os.path.join(T, "aar", "main", "*.aar"))):
        package, symbols, res = unpack(aar, os.path.join(T, "classes"), os.path.join(T, "aar-res"))
        if os.path.isdir(res):
            rewrite_aapt2_syntax(res)
            library_res.append(res)
        if symbols.strip() and package != APP_PACKAGE:
            packages.setdefault(package, set()).update(symbols.strip().splitlines())
    for aar in glob.glob(os.path.join(T, "aar", "test", "*.aar")):
        unpack(aar, os.path.join(T, "test-classes"), os.path.join(T, "aar-res-test"))
    values = aapt(app_resources(), library_res, lstar_shim())
    library_r(packages, values)
    write(os.path.join(T, "test-classes", "com", "android", "tools", "test_config.properties"),
          f"android_merged_manifest={os.path.abspath('src/main/AndroidManifest.xml')}\n"
          f"android_resource_apk={os.path.abspath(os.path.join(T, 'app.ap_'))}\n"
          f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    main()
