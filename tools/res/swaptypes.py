#!/usr/bin/env python3
"""swaptypes.py IN.ap_ OUT.ap_ GEN_DIR : swaps the type ids 0x01 and 0x04 of package 0x7f back (see public.py).

In resources.arsc: the type and typeSpec chunk ids, the order of the package's type names, every Res_value that
holds a resource id (reference, attribute and their dynamic forms), every bag's parent and keys. In every binary
XML file: the resource map (the attribute names' ids), the attribute values and the text values. In GEN_DIR: the
0x7f01xxxx / 0x7f04xxxx literals of the R.java files. Nothing moves, so every sorted list stays sorted."""
import os, re, struct, sys, zipfile

A, B = 0x01, 0x04
src, dst, gen = sys.argv[1:4]


def swap(v):
    if v >> 24 == 0x7f and (v >> 16 & 0xff) in (A, B):
        return v & 0xff00ffff | (B if v >> 16 & 0xff == A else A) << 16
    return v


def u32(buf, off):
    struct.pack_into('<I', buf, off, swap(struct.unpack_from('<I', buf, off)[0]))


def value(buf, off):   # Res_value: u16 size, u8 res0, u8 dataType, u32 data
    if buf[off + 3] in (0x01, 0x02, 0x07, 0x08):
        u32(buf, off + 4)


def chunks(buf, start, end):
    while start < end:
        kind, header, size = struct.unpack_from('<HHI', buf, start)
        yield start, kind, header, size
        start += size


def arsc(buf):
    _, header, size = struct.unpack_from('<HHI', buf, 0)
    for pkg, kind, ph, psize in chunks(buf, header, size):
        if kind != 0x0200 or struct.unpack_from('<I', buf, pkg + 8)[0] != 0x7f:
            continue
        types = pkg + struct.unpack_from('<I', buf, pkg + 268)[0]   # the type-name string pool
        a, b = types + 28 + 4 * (A - 1), types + 28 + 4 * (B - 1)
        oa, ob = struct.unpack_from('<II', buf, a)[0], struct.unpack_from('<I', buf, b)[0]
        struct.pack_into('<I', buf, a, ob)
        struct.pack_into('<I', buf, b, oa)
        for c, kind, ch, _ in chunks(buf, pkg + ph, pkg + psize):
            if kind not in (0x0201, 0x0202):
                continue
            buf[c + 8] = {A: B, B: A}.get(buf[c + 8], buf[c + 8])
            if kind != 0x0201:
                continue
            if buf[c + 9] & 1:
                sys.exit('swaptypes.py: sparse types are not handled')
            count, entries = struct.unpack_from('<II', buf, c + 12)
            for i in range(count):
                eo = struct.unpack_from('<I', buf, c + ch + 4 * i)[0]
                if eo == 0xffffffff:
                    continue
                e = c + entries + eo
                esize, flags = struct.unpack_from('<HH', buf, e)
                if flags & 1:   # bag: parent, count, then (key, Res_value) maps
                    u32(buf, e + 8)
                    m = e + esize
                    for _ in range(struct.unpack_from('<I', buf, e + 12)[0]):
                        u32(buf, m)
                        value(buf, m + 4)
                        m += 12
                else:
                    value(buf, e + esize)


def xml(buf):
    kind, header, size = struct.unpack_from('<HHI', buf, 0)
    if kind != 0x0003:
        return False
    for c, kind, ch, csize in chunks(buf, header, size):
        if kind == 0x0180:
            for o in range(c + ch, c + csize, 4):
                u32(buf, o)
        elif kind == 0x0102:
            x = c + ch
            start, asize, count = struct.unpack_from('<HHH', buf, x + 8)
            for i in range(count):
                value(buf, x + start + i * asize + 12)
        elif kind == 0x0104:
            value(buf, c + ch + 4)
    return True


n = 0
with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, 'w') as zout:
    for info in zin.infolist():
        data = bytearray(zin.read(info))
        if info.filename == 'resources.arsc':
            arsc(data)
        elif info.filename.endswith('.xml') and len(data) >= 8 and xml(data):
            n += 1
        zout.writestr(info, bytes(data))
literal = re.compile(r'0x7f0([14])([0-9a-fA-F]{4})')
for d, _, files in os.walk(gen):
    for f in files:
        if f.endswith('.java'):
            p = os.path.join(d, f)
            text = open(p).read()
            with open(p, 'w') as fo:
                fo.write(literal.sub(lambda m: '0x7f0%s%s' % ('4' if m.group(1) == '1' else '1', m.group(2)), text))
print(f'swaptypes.py: types 0x{A:02x} and 0x{B:02x} swapped back in resources.arsc and {n} binary xml files')
