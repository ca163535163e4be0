#!/usr/bin/env python3
"""public.py OUT_RES R.java... : keeps the ids of the committed R classes.

Writes OUT_RES/values/public.xml (a <public> entry for every field of every R.java given, plus the attrs that only
appear in a styleable array) and OUT_RES/values/ids.xml (every pinned id declared, since aapt checks public.xml
before it compiles the layouts). aapt1 wants attr as the first type of the package: attr (0x04) and anim (0x01)
swap type ids here; swaptypes.py swaps them back after linking. Fails on a name with two values, a value with two
names or a type with two type ids."""
import os, re, sys
from collections import defaultdict

SWAP = (0x01, 0x04)
out, sources = sys.argv[1], sys.argv[2:]


def classes(text):
    """(name, body) of every nested class, whatever its modifiers; a body is read up to its matching brace."""
    for m in re.finditer(r'\bclass (\w+)(?: extends [\w.]+)?\s*\{', text):
        depth, i = 1, m.end()
        while depth:
            depth += {'{': 1, '}': -1}.get(text[i], 0)
            i += 1
        yield m.group(1), text[m.end():i - 1]


pinned = defaultdict(dict)   # type -> name -> id
problems = []
for path in sources:
    text = open(path, encoding='utf-8').read()
    arrays, indexes = {}, {}
    for cls, body in classes(text):
        if cls == 'R':
            continue
        if cls == 'styleable':
            for n, v in re.findall(r'\bint\[\]\s+(\w+)\s*=\s*\{([^}]*)\}', body):
                arrays[n] = [int(x, 0) for x in re.findall(r'0x[0-9a-fA-F]+|\d+', v)]
            indexes.update((n, int(v)) for n, v in re.findall(r'\bint\s+(\w+)\s*=\s*(\d+)\s*;', body))
            continue
        for n, v in re.findall(r'\bint\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', body):
            pinned[cls].setdefault(n, set()).add(int(v, 0))
    for field, i in indexes.items():   # Styleable_attr = i: the attr is Styleable[i]
        for s in sorted(arrays, key=len, reverse=True):
            if field.startswith(s + '_'):
                attr, v = field[len(s) + 1:], arrays[s][i]
                if not attr.startswith('android_') and v >> 24 == 0x7f:
                    pinned['attr'].setdefault(attr, set()).add(v)
                break
        else:
            problems.append(f'{path}: styleable index {field} has no array')

ids = {}
typeids = {}
for t in pinned:
    for n, vs in pinned[t].items():
        if len(vs) > 1:
            problems.append(f'{t}/{n} has several ids: {sorted(hex(v) for v in vs)}')
        v = min(vs)
        pinned[t][n] = v
        if v in ids:
            problems.append(f'{v:#010x} is {ids[v]} and {t}/{n}')
        ids[v] = f'{t}/{n}'
    tids = {v >> 16 & 0xff for v in pinned[t].values()}
    if len(tids) != 1:
        problems.append(f'type {t} has several type ids: {tids}')
    typeids[t] = min(tids)
if problems:
    sys.exit('public.py:\n  ' + '\n  '.join(problems))


def swapped(v):
    t = v >> 16 & 0xff
    t = {SWAP[0]: SWAP[1], SWAP[1]: SWAP[0]}.get(t, t)
    return v & 0xff00ffff | t << 16


os.makedirs(out + '/values', exist_ok=True)
with open(out + '/values/public.xml', 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by tools/res/public.py from the committed R classes:'
            f' type ids 0x{SWAP[0]:02x} and 0x{SWAP[1]:02x} are swapped (tools/res/swaptypes.py swaps them back) -->\n'
            '<resources>\n')
    for t in sorted(pinned, key=lambda t: swapped(typeids[t] << 16)):
        for n, v in sorted(pinned[t].items(), key=lambda kv: kv[1]):
            f.write(f'  <public type="{t}" name="{n}" id="0x{swapped(v):08x}"/>\n')
    f.write('</resources>\n')
with open(out + '/values/ids.xml', 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for n in sorted(pinned.get('id', {})):
        f.write(f'  <item type="id" name="{n}"/>\n')
    f.write('</resources>\n')
print('public.py: ' + ', '.join(f'{t} 0x{typeids[t]:02x} ({len(pinned[t])})' for t in sorted(pinned, key=typeids.get)))
