#!/usr/bin/env python3
"""The Android part of the Maven build, which Maven itself cannot do.

unpack TARGET
    Unpacks every AAR that module aars copied into TARGET/aar: its classes into TARGET/classes,
    its manifest, R.txt and resources into TARGET/aar-unpacked/NAME. Debian's aapt v1 does not
    know `<id name="x"/>`, so those are rewritten as `<item type="id" name="x"/>`.
resources ROOT AARS TARGET
    Compiles the app's manifest, resources and assets (ROOT/src/main) with the libraries'
    resources (AARS/aar-unpacked) into TARGET/resources.ap_ with Debian's aapt. The committed
    R classes keep their values: a generated values/public.xml pins every resource they name
    that is defined. The libraries' R classes are written to TARGET/generated-sources/r, and
    com/android/tools/test_config.properties, which tells Robolectric where the resources are,
    to TARGET/generated-test-resources.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
COMMITTED = {"com.zennorix.acc.tv": "com/zennorix/acc/tv/R.java",
             "androidx.recyclerview": "androidx/recyclerview/R.java"}
ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)')


def unpack(target):
    classes = os.path.join(target, "classes")
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(os.listdir(os.path.join(target, "aar"))):
        name = aar[:-len(".aar")]
        dest = os.path.join(target, "aar-unpacked", name)
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(target, "aar", aar)) as z:
            for entry in z.namelist():
                if entry.endswith(".jar") and (entry == "classes.jar" or entry.startswith("libs/")):
                    z.extract(entry, dest)
                    with zipfile.ZipFile(os.path.join(dest, entry)) as jar:
                        for member in jar.namelist():
                            if not member.startswith("META-INF/") or member.endswith(".kotlin_module"):
                                jar.extract(member, classes)
                elif entry in ("AndroidManifest.xml", "R.txt") or entry.startswith("res/"):
                    z.extract(entry, dest)
        values = os.path.join(dest, "res")
        for folder, _, files in os.walk(values):
            for f in files:
                if f.endswith(".xml") and os.path.basename(folder).startswith("values"):
                    path = os.path.join(folder, f)
                    text = open(path, encoding="utf-8").read()
                    fixed = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
                    if fixed != text:
                        open(path, "w", encoding="utf-8").write(fixed)


def committed_ids(java_dir):
    """(type, name) -> value of every resource the committed R classes name, attrs aside."""
    ids = {}
    for path in COMMITTED.values():
        kind = None
        for line in open(os.path.join(java_dir, path), encoding="utf-8"):
            m = re.search(r"static final class (\w+)", line)
            if m:
                kind = m.group(1)
            m = re.search(r"public static final int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
            if m and kind not in ("attr", "styleable"):
                ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


def defined(res_dirs):
    """(type, name) of every resource defined in these resource folders."""
    found = set()
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split("-")[0]
            for f in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, f)
                if kind != "values":
                    found.add((kind, f.split(".")[0]))
                    if f.endswith(".xml"):
                        for m in re.finditer(r'@\+id/(\w+)', open(path, encoding="utf-8").read()):
                            found.add(("id", m.group(1)))
                    continue
                text = open(path, encoding="utf-8").read()
                for m in re.finditer(r'<(\w[\w-]*)\s+(?:type="(\w+)"\s+)?name="([^"]+)"(?:\s+type="(\w+)")?', text):
                    tag, kind1, name, kind2 = m.groups()
                    if tag in ("item", "public"):
                        kind_of = kind1 or kind2
                    else:
                        kind_of = {"string-array": "array", "integer-array": "array",
                                   "declare-styleable": "styleable"}.get(tag, tag)
                    if kind_of:
                        found.add((kind_of, name.replace(".", "_")))
    return found


def resources(root, aars, target):
    main = os.path.join(root, "src", "main")
    unpacked = os.path.join(aars, "aar-unpacked")
    libs = [os.path.join(unpacked, d) for d in sorted(os.listdir(unpacked))]
    lib_res = [os.path.join(d, "res") for d in libs if os.path.isdir(os.path.join(d, "res"))]
    gen = os.path.join(target, "generated-res")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(target, exist_ok=True)
    os.makedirs(os.path.join(gen, "values"))
    app_res = os.path.join(main, "res")
    names = defined([app_res] + lib_res)
    pinned = sorted((v, k, n) for (k, n), v in committed_ids(os.path.join(main, "java")).items()
                    if (k, n) in names)
    # ids are declared before any layout uses them (a library's layout may name one it defines later)
    ids = {n for _, k, n in pinned if k == "id"}
    for d in libs:
        if os.path.exists(os.path.join(d, "R.txt")):
            ids.update(re.findall(r"^int id (\w+) ", open(os.path.join(d, "R.txt")).read(), re.M))
    with open(os.path.join(gen, "values", "public.xml"), "w", encoding="utf-8") as out:
        out.write("<resources>\n")
        for name in sorted(ids):
            out.write(f'  <item type="id" name="{name}"/>\n')
        for value, kind, name in pinned:
            out.write(f'  <public type="{kind}" name="{name}" id="0x{value:08x}"/>\n')
        out.write("</resources>\n")
    java = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(java, ignore_errors=True)
    apk = os.path.join(target, "resources.ap_")
    command = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
               "-M", os.path.join(main, "AndroidManifest.xml"), "-I", FRAMEWORK,
               "-S", gen, "-S", app_res]
    for res in lib_res:
        command += ["-S", res]
    command += ["-A", os.path.join(main, "assets"), "-F", apk, "-J", target]
    subprocess.run(command, check=True)
    # every library gets an R class with the symbols of its R.txt, at the values aapt gave them
    text = open(os.path.join(target, "R.java"), encoding="utf-8").read()
    values, kind = {}, None
    for m in re.finditer(r"static final class (\w+)|public static final int(\[\])? (\w+)\s*=\s*([^;]+);", text):
        if m.group(1):
            kind = m.group(1)
        else:
            values[(kind, m.group(3))] = m.group(4).strip()
    done = set(COMMITTED)
    for d in libs:
        manifest, symbols = os.path.join(d, "AndroidManifest.xml"), os.path.join(d, "R.txt")
        if not os.path.exists(symbols) or not os.path.getsize(symbols):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        if package in done:
            continue
        done.add(package)
        classes = {}
        for line in open(symbols, encoding="utf-8"):
            kind_of, k, name = line.split()[:3]
            classes.setdefault(k, []).append((kind_of, name))
        out = [f"package {package};\n\npublic final class R {{"]
        for k, fields in sorted(classes.items()):
            out.append(f"  public static final class {k} {{")
            for kind_of, name in fields:
                if (k, name) in values:  # an AAR's R.txt may list symbols of a newer dependency
                        out.append(f"    public static final {kind_of} {name} = {values[(k, name)]};")
            out.append("  }")
        out.append("}\n")
        folder = os.path.join(java, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        open(os.path.join(folder, "R.java"), "w", encoding="utf-8").write("\n".join(out))
    config = os.path.join(target, "generated-test-resources", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as out:
        out.write(f"android_merged_manifest={os.path.join(main, 'AndroidManifest.xml')}\n"
                  f"android_merged_assets={os.path.join(main, 'assets')}\n"
                  f"android_resource_apk={apk}\n"
                  "android_custom_package=com.zennorix.acc.tv\n")


if __name__ == "__main__":
    if sys.argv[1] == "unpack":
        unpack(sys.argv[2])
    else:
        resources(*[os.path.abspath(a) for a in sys.argv[2:5]])
