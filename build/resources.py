#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Copies the app's sources, less the pom's not-yet-built list, into target/generated-sources/app.
2. Unpacks the library AARs (copied to target/aars by the dependency plugin); their classes go to target/classes.
3. Compiles src/main/res with the libraries' resources through Debian's aapt into R and target/resources.ap_,
   after rewriting what aapt v1 cannot read (see ../shared/BUILD-NOTES.md).
4. Writes an R class for each library package from its R.txt, with the final ids.
5. Writes Robolectric's test_config.properties.
Usage: resources.py <framework-res.apk> <stand-in port> <not-yet-built paths, whitespace separated>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
APP_PACKAGE = "com.selvatra.cristo"
APP_SRC = os.path.join(ROOT, "src/main/java")
APP_RES = os.path.join(ROOT, "src/main/res")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
ASSETS = os.path.join(ROOT, "src/main/assets")


def copy_sources(left_out):
    dest = os.path.join(TARGET, "generated-sources/app")
    shutil.rmtree(dest, ignore_errors=True)
    base = os.path.join(APP_SRC, *APP_PACKAGE.split("."))
    skip = {os.path.normpath(os.path.join(base, p)) for p in left_out}
    for folder, _, files in os.walk(APP_SRC):
        for name in files:
            src = os.path.join(folder, name)
            if os.path.normpath(src) in skip:
                continue
            out = os.path.join(dest, os.path.relpath(src, APP_SRC))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copyfile(src, out)


def unpack_aars():
    """Returns [(name, folder)] of the unpacked AARs."""
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    unpacked = []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars/*.aar"))):
        name = os.path.basename(aar)[:-4]
        folder = os.path.join(TARGET, "aar", name)
        if not os.path.isdir(folder):
            with zipfile.ZipFile(aar) as z:
                z.extractall(folder)
            jars = [os.path.join(folder, "classes.jar")] + glob.glob(os.path.join(folder, "libs/*.jar"))
            for jar in jars:
                if os.path.isfile(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if not entry.startswith("META-INF/") or entry.endswith((".kotlin_module", ".version")):
                                z.extract(entry, classes)
        unpacked.append((name, folder))
    return unpacked


def aar_package(folder):
    """The package named by an unpacked AAR's manifest, or ""."""
    manifest = os.path.join(folder, "AndroidManifest.xml")
    if not os.path.isfile(manifest):
        return ""
    with open(manifest, encoding="utf-8") as f:
        found = re.search(r'package="([^"]+)"', f.read())
    return found.group(1) if found else ""


def stage(src, dest, port=None):
    """Copies a res folder, rewriting what aapt v1 rejects. Returns the names of navigation files moved to xml/."""
    navigation = []
    shutil.rmtree(dest, ignore_errors=True)
    for folder, _, files in os.walk(src):
        rel = os.path.relpath(folder, src)
        kind = rel.split(os.sep)[0]
        if kind == "navigation":
            rel = "xml" + rel[len("navigation"):]
        os.makedirs(os.path.join(dest, rel), exist_ok=True)
        for name in files:
            path = os.path.join(folder, name)
            out = os.path.join(dest, rel, name)
            if not name.endswith(".xml"):
                shutil.copyfile(path, out)
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            if kind.startswith("values"):
                text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
                text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r"<attr \1", text)
                text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            else:
                text = text.replace('"@id/', '"@+id/')
            text = text.replace("@navigation/", "@xml/")
            if port:
                text = text.replace("//localhost:8069/", "//localhost:%s/" % port)
            if kind == "navigation":
                navigation.append(name[:-4])
            with open(out, "w", encoding="utf-8") as f:
                f.write(text)
    return navigation


def read_symbols(path):
    """R.txt lines -> {(type, name): (java type, value)}."""
    table = {}
    with open(path) as f:
        for line in f:
            parts = line.strip().split(" ", 3)
            if len(parts) == 4:
                table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def write_r(package, entries, folder):
    by_type = {}
    for (kind, name), (jtype, value) in sorted(entries.items()):
        by_type.setdefault(kind, []).append("        public static final %s %s = %s;" % (jtype, name, value))
    out = ["package %s;" % package, "", "public final class R {"]
    for kind, lines in sorted(by_type.items()):
        out += ["    public static final class %s {" % kind] + lines + ["    }"]
    out.append("}")
    path = os.path.join(folder, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(out) + "\n")


def main():
    framework, port, left_out = sys.argv[1], sys.argv[2], " ".join(sys.argv[3:]).split()
    copy_sources(left_out)
    aars = unpack_aars()

    staged = os.path.join(TARGET, "res-staged")
    navigation = stage(APP_RES, os.path.join(staged, "app"), port) if os.path.isdir(APP_RES) else []
    res_dirs = [os.path.join(staged, "app")] if os.path.isdir(APP_RES) else []
    # The old support library (android.support.*) comes for its classes only: androidx holds its
    # resources under the same names, in forms aapt will not merge with them.
    aars = [(name, folder) for name, folder in aars if not aar_package(folder).startswith("android.support.")]
    for name, folder in aars:
        if os.path.isdir(os.path.join(folder, "res")) and os.listdir(os.path.join(folder, "res")):
            stage(os.path.join(folder, "res"), os.path.join(staged, name))
            res_dirs.append(os.path.join(staged, name))

    gen = os.path.join(TARGET, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols = os.path.join(TARGET, "symbols")
    os.makedirs(symbols, exist_ok=True)
    apk = os.path.join(TARGET, "resources.ap_")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", MANIFEST, "-I", framework, "-J", gen, "-F", apk,
               "--custom-package", APP_PACKAGE, "--output-text-symbols", symbols]
    for folder in res_dirs:
        command += ["-S", folder]
    if os.path.isdir(ASSETS):
        command += ["-A", ASSETS]
    subprocess.run(command, check=True)

    final = read_symbols(os.path.join(symbols, "R.txt"))
    # The app's R: aapt wrote it; R.navigation aliases the graphs that were moved to xml/.
    app_r = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
    if navigation:
        with open(app_r) as f:
            text = f.read()
        alias = "    public static final class navigation {\n" + "".join(
            "        public static final int %s = %s;\n" % (n, final[("xml", n)][1]) for n in navigation) + "    }\n"
        text = text.replace("public final class R {\n", "public final class R {\n" + alias, 1)
        with open(app_r, "w") as f:
            f.write(text)

    # One R per library package, holding that library's own symbols with the final ids.
    packages = {}
    for _, folder in aars:
        rtxt = os.path.join(folder, "R.txt")
        manifest = os.path.join(folder, "AndroidManifest.xml")
        if not (os.path.isfile(rtxt) and os.path.isfile(manifest)):
            continue
        with open(manifest, encoding="utf-8") as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        if package == APP_PACKAGE:
            continue
        entries = packages.setdefault(package, {})
        for key in read_symbols(rtxt):
            if key in final:
                entries[key] = final[key]
    for package, entries in packages.items():
        if entries:
            write_r(package, entries, gen)

    config = os.path.join(TARGET, "classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n"
                "android_custom_package=%s\n" % (MANIFEST, apk, ASSETS, APP_PACKAGE))


if __name__ == "__main__":
    main()
