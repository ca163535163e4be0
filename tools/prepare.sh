#!/bin/bash
# Runs before the Maven build (pom.xml calls it in the initialize phase; it may also be run by hand).
# 1. fetches the Android libraries listed in tools/deps.txt (no transitives) into build/deps;
# 2. puts their classes (each AAR's classes.jar and libs/*.jar, the plain jars) into build/android-libs.jar;
# 3. links src/main/res with the libraries' res by Debian's aapt into build/resources.ap_, keeping the ids
#    of the committed R classes, and writes the libraries' R classes to build/gen.
# Each step is skipped when its inputs did not change.
set -euo pipefail
cd "$(dirname "$0")/.."
B=build; T=tools
mkdir -p $B
newer() { [ ! -e "$1" ] || [ -n "$(find "${@:2}" -newer "$1" -print -quit 2>/dev/null)" ]; }

if newer $B/deps/.done $T/deps.txt; then
  rm -rf $B/deps && mkdir -p $B/deps
  python3 - "$T/deps.txt" > $B/deps-pom.xml <<'PY'
import sys
items = [l.split() [0].split(':') for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type>'
               '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n'
               for g, a, v, t in items)
print('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>local</groupId>'
      f'<artifactId>android-deps</artifactId><version>1</version><packaging>pom</packaging><dependencies>\n{deps}</dependencies></project>')
PY
  mvn -q -B -f $B/deps-pom.xml dependency:copy-dependencies -DoutputDirectory="$PWD/$B/deps/files"
  for aar in $B/deps/files/*.aar; do
    d=$B/deps/aars/$(basename "$aar" .aar); mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  done
  python3 - $B/android-libs.jar $B/deps/aars/*/classes.jar $B/deps/aars/*/libs/*.jar $B/deps/files/*.jar <<'PY'
import sys, zipfile   # one jar: first copy of a class wins, service files are joined, signatures dropped
out, seen, services = zipfile.ZipFile(sys.argv[1], 'w', zipfile.ZIP_DEFLATED), set(), {}
for j in sys.argv[2:]:
    if '*' in j: continue
    for i in zipfile.ZipFile(j).infolist():
        n = i.filename
        if n.startswith('META-INF/services/') and not n.endswith('/'):
            services[n] = services.get(n, b'') + zipfile.ZipFile(j).read(n) + b'\n'
        elif n in seen or n.endswith('/') or n == 'module-info.class' or n.startswith('META-INF/versions/') or \
                (n.startswith('META-INF/') and not n.endswith('.kotlin_module')):
            continue
        else:
            seen.add(n); out.writestr(n, zipfile.ZipFile(j).read(n))
for n, b in services.items(): out.writestr(n, b)
PY
  touch $B/deps/.done
fi

# the sources Maven compiles: links to src/main/java (less what tools/left-out.txt names), stubs/src, build/gen
python3 - <<'PY'
import os, shutil
out = 'build/sources'
shutil.rmtree(out, ignore_errors=True)
left = [l.strip().rstrip('/') for l in open('tools/left-out.txt') if l.strip() and not l.startswith('#')]
for root in ('src/main/java', 'stubs/src', 'build/gen'):
    for d, _, files in os.walk(root):
        for f in files:
            p = os.path.join(d, f)
            if any(p == x or p.startswith(x + '/') for x in left): continue
            q = os.path.join(out, os.path.relpath(p, root))
            os.makedirs(os.path.dirname(q), exist_ok=True)
            if os.path.exists(q): raise SystemExit(f'{p}: {q} is there twice')
            os.symlink(os.path.abspath(p), q)
PY
