#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml (and ids.xml): every resource defined in src/main/res is pinned
to the id that the given R classes (com.tallevo.kbz.R and the library R classes beside it) give it.
Run it after adding or removing a resource: python3 build/pin.py"""
import glob, os, re, sys

top = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..")
java, res = os.path.join(top, "src/main/java"), os.path.join(top, "src/main/res")
R_FILES = ["com/tallevo/kbz/R.java", "com/evtevik/baselib/R.java", "com/evtevik/paylibs/R.java",
           "com/dorvovan/smartpos/R.java", "com/evtevik/mpulib/R.java", "com/evtevik/ecr/R.java"]

given = {}
for f in R_FILES:
    kind = None
    for line in open(os.path.join(java, f), encoding="utf-8"):
        m = re.search(r"static (?:final )?class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r"static (?:final )?int (\w+)\s*=\s*(-?\w+)\s*;", line)
        if m and kind:
            given[(kind, m.group(1))] = int(m.group(2), 0) & 0xffffffff

defined, ids, real = set(), set(), {}
for path in glob.glob(os.path.join(res, "*", "*")):
    folder, name = os.path.basename(os.path.dirname(path)), os.path.basename(path)
    kind = folder.split("-")[0]
    text = open(path, encoding="utf-8", errors="replace").read() if path.endswith(".xml") else ""
    if kind == "values":
        if name in ("public.xml", "ids.xml"):
            continue
        for tag, attrs in re.findall(r"<(string|color|dimen|style|string-array|integer-array|array|bool|integer|item|plurals|attr)\b([^>]*)>", text):
            n = re.search(r'name="([^"]+)"', attrs)
            if not n:
                continue
            t = {"string-array": "array", "integer-array": "array", "plurals": "plurals"}.get(tag, tag)
            if tag == "item":
                tt = re.search(r'type="([^"]+)"', attrs)
                if not tt:
                    continue
                t = tt.group(1)
            if t == "id":
                ids.add(n.group(1))
            else:
                defined.add((t, n.group(1).replace(".", "_")))
                real[(t, n.group(1).replace(".", "_"))] = n.group(1)
    else:
        defined.add((kind, name.split(".")[0]))
    ids.update(re.findall(r'"@\+id/([\w.]+)"', text))

missing = sorted(k for k in defined | {("id", i) for i in ids} if k not in given)
out = ['<?xml version="1.0" encoding="utf-8"?>', "<!-- Written by build/pin.py from the given R classes. -->", "<resources>"]
for kind, name in sorted(defined | {("id", i) for i in ids}):
    if (kind, name) in given:
        out.append(f'    <public type="{kind}" name="{real.get((kind, name), name)}" id="0x{given[(kind, name)]:08x}" />')
out.append("</resources>")
open(os.path.join(res, "values/public.xml"), "w").write("\n".join(out) + "\n")
idl = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
idl += [f'    <item type="id" name="{i}" />' for i in sorted(ids) if ("id", i) in given]
idl.append("</resources>")
open(os.path.join(res, "values/ids.xml"), "w").write("\n".join(idl) + "\n")
if missing:
    print("not in the given R classes (left unpinned):", ", ".join(f"{k}/{n}" for k, n in missing), file=sys.stderr)
