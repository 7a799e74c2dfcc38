#!/usr/bin/env python3
"""Build steps. `prepare.py unpack` (run by tools/aar/pom.xml) unzips the AARs in target/aar.
Run by app-pom.xml before compiling (phase generate-sources):

1. Copies src/main/java to target/src (and src/test/java to target/test-src), less the files
   named in tools/excluded-sources.txt
   (the copies are read-only: mend the files under src/main/java). Environment: BUILD_DIR
   (default target/) and INCLUDE (see sync_sources).
2. Copies each unpacked AAR's res/ to target/aar-res and mends what Debian's aapt (v1) refuses there.
3. Links the app's manifest and res with the AARs' res against framework-res (API 29): the binary
   resource apk that Robolectric loads, and R.java for the app and every AAR package.
4. Compiles src/main/aidl with Debian's aidl.
5. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.environ.get("BUILD_DIR") or os.path.join(ROOT, "target")
AAR_DIR = os.path.join(ROOT, "target/aar")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.solleza.vantrue"


def sync_sources(tree="main", out_name="src"):
    src = os.path.join(ROOT, "src", tree, "java")
    out = os.path.join(TARGET, out_name)
    with open(os.path.join(ROOT, "tools/excluded-sources.txt")) as f:
        excluded = {l.strip() for l in f if l.strip() and not l.startswith("#")}
    # INCLUDE (paths or folder prefixes under src/main/java) compiles listed files in this build only;
    # an entry "-path" keeps that listed path or prefix out all the same.
    words = os.environ.get("INCLUDE", "").split()
    included = tuple(w for w in words if not w.startswith("-"))
    kept_out = tuple(w[1:] for w in words if w.startswith("-")) or ("\0",)
    wanted = set()
    for d, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(d, name), src)
            if (rel in excluded and not (included and rel.startswith(included) and not rel.startswith(kept_out))) or not name.endswith((".kt", ".java")):
                continue
            wanted.add(rel)
            dst = os.path.join(out, rel)
            s = os.stat(os.path.join(d, name))
            if os.path.exists(dst) and os.stat(dst).st_mtime == s.st_mtime and os.stat(dst).st_size == s.st_size:
                continue
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            if os.path.exists(dst):
                os.chmod(dst, 0o644)
                os.remove(dst)
            shutil.copy2(os.path.join(d, name), dst)
            os.chmod(dst, 0o444)
    for d, _, files in os.walk(out):
        for name in files:
            rel = os.path.relpath(os.path.join(d, name), out)
            if rel not in wanted:
                os.chmod(os.path.join(d, name), 0o644)
                os.remove(os.path.join(d, name))


def framework_attrs():
    cache = os.path.join(TARGET, "framework-attrs.txt")
    if not os.path.exists(cache):
        dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r"android:attr/(\w+)", dump)))
        with open(cache, "w") as f:
            f.write("\n".join(names))
    with open(cache) as f:
        return set(f.read().split())


DROPPED = set()  # (styleable, android attr) pairs left out for aapt; put back into R.java by restore_styleables


def newer_attr_ids():
    jar = os.path.expanduser("~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/"
                             "android-all-15-robolectric-14663667-2.jar")
    out = subprocess.run(["javap", "-constants", "-cp", jar, "android.R$attr"], capture_output=True, text=True).stdout
    return {m.group(1): int(m.group(2)) for m in re.finditer(r"int (\w+) = (\d+);", out)}


def restore_styleables(gen):
    """AAR classes read styleable indexes of attrs newer than API 29 (e.g. android:lStar): add them to
    every R.java with their SDK 35 ids, in sorted place, shifting the indexes after them."""
    ids = newer_attr_ids()
    for d, _, files in os.walk(gen):
        if "R.java" not in files:
            continue
        path = os.path.join(d, "R.java")
        text = open(path).read()
        for styleable, attr in sorted(DROPPED):
            m = re.search(r"(public static (?:final )?int\[\] %s = \{)([^}]*)(\};)" % styleable, text)
            if not m or attr not in ids:
                continue
            values = [int(v, 0) for v in m.group(2).replace(" ", "").replace("\n", "").split(",") if v.strip()]
            k = sum(1 for v in values if v < ids[attr])
            values.insert(k, ids[attr])
            text = text[:m.start()] + m.group(1) + ", ".join("0x%08x" % v for v in values) + m.group(3) + text[m.end():]
            text = re.sub(r"(public static (?:final )?int %s_\w+ = )(\d+);" % styleable,
                          lambda f: f.group(1) + str(int(f.group(2)) + (int(f.group(2)) >= k)) + ";", text)
            text = text.replace(m.group(1), "public static final int %s_android_%s = %d;\n        %s" % (styleable, attr, k, m.group(1)), 1)
        open(path, "w").write(text)


def mend_values(text, known, macros):
    for block in re.finditer(r'<declare-styleable name="(\w+)"\s*>(.*?)</declare-styleable>', text, re.S):
        for a in re.findall(r'<attr name="android:(\w+)"', block.group(2)):
            if a not in known:
                DROPPED.add((block.group(1), a))
    unknown = lambda m: m.group(1) not in known
    text = re.sub(r'<attr name="android:(\w+)"[^>]*/>', lambda m: "" if unknown(m) else m.group(0), text)
    text = re.sub(r'<attr (?:format="[^"]*" )name="(android:\w+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr name="(android:\w+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>', lambda m: "" if unknown(m) else m.group(0), text, flags=re.S)
    text = re.sub(r'<item name="android:(\w+)"\s*/>', lambda m: "" if unknown(m) else m.group(0), text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = re.sub(r'<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
    return text


def mend_xml(text, known):
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: "" if m.group(1) not in known else m.group(0), text)


def aar_res():
    known = framework_attrs()
    out_root = os.path.join(TARGET, "aar-res")
    shutil.rmtree(out_root, ignore_errors=True)
    res_dirs, packages = [], []
    for name in sorted(os.listdir(AAR_DIR)):
        aar = os.path.join(AAR_DIR, name)
        if not os.path.isdir(aar):
            continue
        manifest = os.path.join(aar, "AndroidManifest.xml")
        if os.path.exists(manifest):
            package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
            if package not in packages and package != APP_PACKAGE:
                packages.append(package)
        res = os.path.join(aar, "res")
        if not os.path.isdir(res):
            continue
        macros = {}
        for d, _, files in os.walk(res):
            for f in files:
                if f.endswith(".xml") and "values" in d:
                    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(os.path.join(d, f)).read(), re.S):
                        macros[m.group(1)] = m.group(2).strip()
        for _ in range(5):
            macros = {k: re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), v) for k, v in macros.items()}
        out = os.path.join(out_root, name)
        for folder in os.listdir(res):
            v = re.search(r"-v(\d+)", folder)
            if v and int(v.group(1)) >= 30:
                continue
            os.makedirs(os.path.join(out, folder))
            for f in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, f)
                if not f.endswith(".xml"):
                    shutil.copy(path, os.path.join(out, folder, f))
                    continue
                text = open(path, encoding="utf-8").read()
                text = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
                if folder.startswith("values"):
                    text = mend_values(text, known, macros)
                else:
                    text = mend_xml(text, known)
                if folder.startswith("layout"):
                    text = text.replace('"@id/', '"@+id/')
                open(os.path.join(out, folder, f), "w", encoding="utf-8").write(text)
        if os.path.isdir(out):
            res_dirs.append(out)
    return res_dirs, packages


def link(res_dirs, packages):
    gen = os.path.join(TARGET, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", gen, "-F", os.path.join(TARGET, "resources.ap_"), "--extra-packages", ":".join(packages),
           "-S", os.path.join(ROOT, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    restore_styleables(gen)


def aidl():
    src = os.path.join(ROOT, "src/main/aidl")
    gen = os.path.join(TARGET, "generated-sources/aidl")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    for d, _, files in os.walk(src):
        for f in files:
            if f.endswith(".aidl"):
                subprocess.run(["aidl", "-I" + src, "-o" + gen, os.path.join(d, f)], check=True)


def test_config():
    out = os.path.join(TARGET, "test-classes/com/android/tools")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n"
                f"android_merged_assets={ROOT}/src/main/assets\n"
                f"android_resource_apk={TARGET}/resources.ap_\n"
                f"android_custom_package={APP_PACKAGE}\n")


def unpack():
    import zipfile
    for f in os.listdir(AAR_DIR):
        if f.endswith(".aar"):
            out = os.path.join(AAR_DIR, f[:-4])
            if not os.path.isdir(out):
                zipfile.ZipFile(os.path.join(AAR_DIR, f)).extractall(out)
            if not os.path.exists(os.path.join(out, "classes.jar")):
                zipfile.ZipFile(os.path.join(out, "classes.jar"), "w").close()


if __name__ == "__main__":
    if sys.argv[1:] == ["unpack"]:
        unpack()
        sys.exit()
    sync_sources()
    sync_sources("test", "test-src")
    link(*aar_res())
    aidl()
    test_config()
