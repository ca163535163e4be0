#!/bin/bash
# Runs before the Maven build (pom.xml calls it in the initialize phase; it may also be run by hand).
# 1. fetches the Android libraries listed in tools/deps.txt (no transitives) into build/deps;
# 2. puts their classes (each AAR's classes.jar and libs/*.jar, the plain jars) into build/android-libs.jar;
# 3. links src/main/res with the libraries' res by Debian's aapt into build/resources.ap_, keeping the ids
#    of the committed R classes, and compiles the libraries' R classes into build/android-r.jar.
# Each step is skipped when its inputs did not change.
set -euo pipefail
cd "$(dirname "$0")/.."
B=build; T=tools
mkdir -p $B
exec 9> $B/.lock; flock 9   # one run at a time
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

# resources: the libraries' res (filtered for aapt1) and src/main/res, linked against Debian's framework-res.apk
# with the committed R classes' ids kept (tools/res/public.py, tools/res/swaptypes.py)
RS=(src/main/java/com/welsara/{jhtfactory,basemodule,midappmodule}/R.java)
if newer $B/res/.done src/main/res src/main/AndroidManifest.xml "${RS[@]}" $T/res $B/deps/.done; then
  rm -rf $B/res $B/gen && mkdir -p $B/res $B/gen
  touch $B/res/.started   # edits made while linking are newer than the stamp: the next run links again
  AARS=(); PKGS=()
  for a in $B/deps/aars/*; do
    [ -d "$a/res" ] && AARS+=("$a")
    [ -s "$a/R.txt" ] && PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a/AndroidManifest.xml" | head -1))
  done
  python3 $T/res/filter.py $B/res/aars "${AARS[@]}"
  aapt package -f -x -M $T/res/android-attrs/AndroidManifest.xml -S $T/res/android-attrs/res -F $B/res/android-attrs.apk
  python3 $T/res/public.py $B/res/pinned "${RS[@]}"
  SRC=(-S src/main/res -S $B/res/pinned)
  for a in $B/res/aars/*; do SRC+=(-S "$a"); done
  # -m: one R.java per package; the extra packages are the libraries' (the same R under each name)
  aapt package -f --no-crunch --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
      -I /usr/share/android-framework-res/framework-res.apk -I $B/res/android-attrs.apk "${SRC[@]}" \
      -F $B/res/linked.ap_ -m -J $B/gen --extra-packages "$(IFS=:; echo "${PKGS[*]}")" > $B/res/aapt.log 2>&1 \
    || { cat $B/res/aapt.log; exit 1; }
  # not news: the second "android" package's entry counts, untranslated strings of the libraries
  grep -v 'ResTable_typeSpec entry count inconsistent\|is beyond type entryCount\|no default translation\|^\s*$' \
      $B/res/aapt.log || true
  rm -rf $B/gen/com/welsara   # the committed R classes are the app's
  python3 $T/res/swaptypes.py $B/res/linked.ap_ $B/res/resources.ap_ $B/gen
  mv $B/res/resources.ap_ $B/resources.ap_   # in one step: tests may be reading the old one
  rm -rf $B/res/r-classes && mkdir -p $B/res/r-classes
  find $B/gen -name R.java > $B/res/r-sources
  javac -nowarn -encoding UTF-8 --release 17 -d $B/res/r-classes @$B/res/r-sources
  jar cf $B/res/android-r.jar -C $B/res/r-classes . && mv $B/res/android-r.jar $B/android-r.jar
  mv $B/res/.started $B/res/.done
fi

# the sources Maven compiles: links to src/main/java (less what tools/left-out.txt names) and stubs/src
python3 - <<'PY'
import os, shutil
out = 'build/sources'
shutil.rmtree(out, ignore_errors=True)
left = [l.strip().rstrip('/') for l in open('tools/left-out.txt') if l.strip() and not l.startswith('#')]
for root in ('src/main/java', 'stubs/src'):
    for d, _, files in os.walk(root):
        for f in files:
            p = os.path.join(d, f)
            if any(p == x or p.startswith(x + '/') for x in left): continue
            q = os.path.join(out, os.path.relpath(p, root))
            os.makedirs(os.path.dirname(q), exist_ok=True)
            if os.path.exists(q): raise SystemExit(f'{p}: {q} is there twice')
            os.symlink(os.path.abspath(p), q)
PY
