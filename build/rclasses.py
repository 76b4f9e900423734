#!/usr/bin/env python3
"""R classes for the build (see android.sh).

stable-ids SRC PACKAGE: prints aapt2's --stable-ids lines for the hand-written R classes in SRC
    (androidx/cardview, androidx/recyclerview), so that their numeric ids keep their values.
libraries R.txt AARS OUT SRC PACKAGE: checks the hand-written R classes against the linked
    R.txt, then writes one R class per library package (its own symbols, the linked values), as the
    Android Gradle plugin does. Packages with a hand-written R get none.
"""
import os
import re
import sys

HAND_WRITTEN = {"androidx.cardview": "androidx/cardview/R.java",
                "androidx.recyclerview": "androidx/recyclerview/R.java"}


def hand_written(src):
    """[(type, name, value)] of every int field outside styleable in the hand-written R files."""
    out = []
    for path in HAND_WRITTEN.values():
        kind = None
        for line in open(os.path.join(src, path)):
            m = re.search(r"class (\w+) \{", line)
            if m and m.group(1) != "R":
                kind = m.group(1)
            m = re.search(r"static final int (\w+) = (-?\w+);", line)
            if m and kind != "styleable":
                out.append((kind, m.group(1), int(m.group(2), 0)))
    return out


def read_symbols(path):
    """{(type, name): (java type, value text)} from an R.txt."""
    symbols = {}
    for line in open(path):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def write_r(out, package, entries):
    by_type = {}
    for (kind, name), (jtype, value) in sorted(entries.items()):
        by_type.setdefault(kind, []).append((jtype, name, value))
    path = os.path.join(out, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for kind, fields in by_type.items():
            f.write(f"  public static final class {kind} {{\n")
            for jtype, name, value in fields:
                if jtype == "int[]":
                    value = "{" + value.strip("{} ") + "}"
                f.write(f"    public static final {jtype} {name} = {value};\n")
            f.write("  }\n")
        f.write("}\n")


def main():
    if sys.argv[1] == "stable-ids":
        src, package = sys.argv[2:4]
        for kind, name, value in hand_written(src):
            resource = name.replace("_", ".") if kind == "style" else name
            print(f"{package}:{kind}/{resource} = 0x{value:08x}")
        return 0
    rtxt, aars, out, src, app_package = sys.argv[2:7]
    linked = read_symbols(rtxt)
    wrong = [(k, n, v) for k, n, v in hand_written(src)
             if int(linked.get((k, n), ("", "0"))[1], 0) != v]
    if wrong:
        sys.exit(f"hand-written R ids differ from the linked table: {wrong}")
    packages = {}
    for name in sorted(os.listdir(aars)):
        manifest = os.path.join(aars, name, "AndroidManifest.xml")
        symbols = os.path.join(aars, name, "R.txt")
        if not (os.path.exists(manifest) and os.path.exists(symbols)):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        if package in HAND_WRITTEN or package == app_package:
            continue
        own = packages.setdefault(package, {})
        for key in read_symbols(symbols):
            if key in linked:
                own[key] = linked[key]
    for package, entries in packages.items():
        if entries:
            write_r(out, package, entries)
    return 0


if __name__ == "__main__":
    sys.exit(main())
