"""Copies src/main/java into the build's source folder, less the files that build/left-out.txt names.

Each line of left-out.txt is a path under src/main/java (a file, or a folder ending in /), or a
glob, then `#` and why it stays out. A line that starts with ! keeps what it names in."""
import fnmatch, os, shutil, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(root, 'src', 'main', 'java')
out = sys.argv[1]
rules = []
with open(os.path.join(root, 'build', 'left-out.txt')) as f:
    for line in f:
        rule = line.split('#', 1)[0].strip()
        if rule:
            rules.append(rule)


def matches(rel, rule):
    return rel.startswith(rule) if rule.endswith('/') else fnmatch.fnmatchcase(rel, rule)


def left_out(rel):
    if any(matches(rel, r[1:]) for r in rules if r.startswith('!')):
        return False
    return any(matches(rel, r) for r in rules if not r.startswith('!'))


shutil.rmtree(out, ignore_errors=True)
kept = 0
for folder, _, files in os.walk(src):
    for name in files:
        path = os.path.join(folder, name)
        rel = os.path.relpath(path, src).replace(os.sep, '/')
        if left_out(rel):
            continue
        os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(path, os.path.join(out, rel))
        kept += 1
print('sources.py: %d files in the build, %d rules leave the rest out' % (kept, len(rules)))
