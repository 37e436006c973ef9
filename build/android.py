#!/usr/bin/env python3
"""The Android build steps that Maven has no plugin for, run at generate-sources.

- Unpacks each AAR that Maven copied into target/aars: its classes go into target/classes
  (androidx.test's into target/test-classes), its res is made readable for Debian's aapt 1.
- Runs aapt over src/main/res (first) and the libraries' res (overlays): R.java for the app,
  and the resource APK that Robolectric loads.
- Writes one R class per library package, from its R.txt, with the app table's values.
- Writes BuildConfig, and Robolectric's test_config.properties.
Usage: android.py FRAMEWORK_RES_APK
"""
import os, re, shutil, subprocess, sys, zipfile

PACKAGE = "com.evnoza.shield.spamblocker.notificationhistory"
BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
FRAMEWORK = sys.argv[1]
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
GEN = os.path.join(TARGET, "generated-sources/r")
AARS = os.path.join(TARGET, "aars")
UNPACKED = os.path.join(TARGET, "aar")


def extract_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith("/") or (name.startswith("META-INF/") and not name.endswith(".kotlin_module")):
                continue
            z.extract(name, dest)


def fix_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'<item type="id" name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<item type="id" name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r"\s*<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    return text


def prepare_res(src, dest, macros):
    for root, dirs, files in os.walk(src):
        rel = os.path.relpath(root, src)
        folder = rel.split(os.sep)[0]
        m = re.search(r"-v(\d+)(-|$)", folder)
        if m and int(m.group(1)) >= 30:
            continue
        for f in files:
            path = os.path.join(root, f)
            out = os.path.join(dest, rel, f)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copyfile(path, out)
                continue
            with open(path, encoding="utf-8") as fh:
                text = fh.read()
            text = re.sub(r"\s*<item name=\"android:lStar\">[^<]*</item>", "", text)
            text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
            text = re.sub(r'\s*android:lStar="[^"]*"', "", text)
            for name, value in macros.items():
                text = text.replace("@macro/" + name + "<", value + "<").replace('"@macro/' + name + '"', '"' + value + '"')
            if folder.startswith("values"):
                text = fix_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')
            with open(out, "w", encoding="utf-8") as fh:
                fh.write(text)


def read_r_txt(path):
    """[(type, javatype, name, value)] of an R.txt."""
    rows = []
    with open(path) as fh:
        for line in fh:
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4:
                rows.append(tuple(parts[i] for i in (1, 0, 2, 3)))
    return rows


def library_r(package, rows, app_values):
    """An R class for a library package: its R.txt's names, the app table's values. Styleable
    arrays keep the library's attributes (android:lStar too, which aapt 1 lacks), sorted by id."""
    by_type, styleables = {}, {}
    for rtype, jtype, name, value in rows:
        if rtype == "styleable" and jtype == "int[]":
            ids = [x.strip() for x in value.strip("{} ").split(",") if x.strip()]
            styleables[name] = [ids, {}]
            by_type.setdefault(rtype, []).append(name)
        elif rtype == "styleable":
            owner = max((n for n in styleables if name.startswith(n + "_")), key=len)
            ids, attrs = styleables[owner]
            attr = name[len(owner) + 1:]
            raw = ids[int(value)]
            attrs[name] = raw if 0 < int(raw, 16) < 0x7f000000 else app_values.get(("attr", attr), "0")
        else:
            by_type.setdefault(rtype, []).append(
                "    public static %s %s = %s;" % (jtype, name, app_values.get((rtype, name), "0")))
    out = ["package %s;" % package, "", "public final class R {"]
    for rtype, fields in sorted(by_type.items()):
        out.append("  public static final class %s {" % rtype)
        for f in fields:
            if rtype == "styleable":
                attrs = sorted(styleables[f][1].items(), key=lambda kv: int(kv[1], 16))
                out.append("    public static int[] %s = { %s };" % (f, ", ".join(v for _, v in attrs)))
                out.extend("    public static int %s = %d;" % (n, i) for i, (n, _) in enumerate(attrs))
            else:
                out.append(f)
        out.append("  }")
    out.append("}")
    path = os.path.join(GEN, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as fh:
        fh.write("\n".join(out) + "\n")


def main():
    os.makedirs(GEN, exist_ok=True)
    test_classes = os.path.join(TARGET, "test-classes")
    libraries = []  # (package, res dir or None, R.txt rows)
    macros = {}
    for aar in sorted(os.listdir(AARS)):
        dest = os.path.join(UNPACKED, aar[:-4])
        if not os.path.isdir(dest):
            with zipfile.ZipFile(os.path.join(AARS, aar)) as z:
                z.extractall(dest)
        classes = test_classes if aar.startswith("androidx.test.") else os.path.join(TARGET, "classes")
        jars = [os.path.join(dest, "classes.jar")]
        libs = os.path.join(dest, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                extract_jar(jar, classes)
        with open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8") as fh:
            package = re.search(r'package="([^"]+)"', fh.read()).group(1)
        r_txt = os.path.join(dest, "R.txt")
        rows = read_r_txt(r_txt) if os.path.exists(r_txt) else []
        res = os.path.join(dest, "res")
        if os.path.isdir(res):
            for root, _, files in os.walk(res):
                for f in files:
                    if root.split(os.sep)[-1].startswith("values") and f.endswith(".xml"):
                        with open(os.path.join(root, f), encoding="utf-8") as fh:
                            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', fh.read()):
                                macros[name] = value.strip()
        if classes == test_classes:
            continue
        libraries.append((package, res if os.path.isdir(res) and os.listdir(res) else None, rows, aar[:-4]))

    res_dirs = [os.path.join(BASE, "src/main/res")]
    for package, res, rows, name in libraries:
        if res:
            fixed = os.path.join(TARGET, "aar-res", name)
            shutil.rmtree(fixed, ignore_errors=True)
            prepare_res(res, fixed, macros)
            res_dirs.append(fixed)

    symbols = os.path.join(TARGET, "r-symbols")
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", GEN, "-F", os.path.join(TARGET, "app-resources.apk"),
           "--output-text-symbols", symbols]
    assets = os.path.join(BASE, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for package, res, rows, name in libraries:
        if os.path.isdir(os.path.join(UNPACKED, name, "assets")):
            cmd += ["-A", os.path.join(UNPACKED, name, "assets")]
    for d in res_dirs:
        cmd += ["-S", d]
    if subprocess.run(cmd).returncode:
        sys.exit("aapt failed")

    app_values = {(t, n): v for t, j, n, v in read_r_txt(os.path.join(symbols, "R.txt"))}
    done = {PACKAGE}
    for package, res, rows, name in libraries:
        if rows and package not in done:
            done.add(package)
            library_r(package, rows, app_values)

    build_config = os.path.join(GEN, *PACKAGE.split("."), "BuildConfig.java")
    with open(build_config, "w") as fh:
        fh.write("package %s;\n\npublic final class BuildConfig {\n"
                 "  public static final boolean DEBUG = Boolean.parseBoolean(\"true\");\n"
                 "  public static final String APPLICATION_ID = \"%s\";\n"
                 "  public static final String BUILD_TYPE = \"debug\";\n}\n" % (PACKAGE, PACKAGE))

    config = os.path.join(test_classes, "com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as fh:
        fh.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                 % (MANIFEST, os.path.join(TARGET, "app-resources.apk"), PACKAGE))


main()
