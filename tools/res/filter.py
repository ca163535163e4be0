#!/usr/bin/env python3
"""filter.py OUT AAR_DIR... : copies each AAR_DIR/res to OUT/<aar name>/ in a form Debian's aapt (aapt1) reads.

The libraries' res are written for aapt2. The rewrites, each mechanical:
  <id name="x"/>                         -> <item type="id" name="x"/>
  <attr name="android:x" format="..."/>  -> no format (aapt1: the framework attr is defined already)
  <macro name="m">v</macro> + @macro/m   -> every use replaced by v, the macros dropped
  <dimen name="x">30%</dimen>            -> <item type="dimen" format="fraction" ...>
  "@id/x" in layout/xml/menu/animator/transition files -> "@+id/x" (aapt1 wants an id made before its use)
  folders qualified -v31 and higher      -> dropped (they need framework resources newer than API 29)
  <aapt:attr name="android:x"><child/></aapt:attr> -> child moved to its own file <file>__inline<N>.xml in the
                                            same folder, android:x="@<type>/<file>__inline<N>" on the parent
                                            (aapt1 would compile the element verbatim, silently)."""
import os, re, shutil, sys
from xml.dom import minidom

MAX_V = 30
out, aars = sys.argv[1], sys.argv[2:]
shutil.rmtree(out, ignore_errors=True)

macros = {}
for aar in aars:
    for d, _, files in os.walk(os.path.join(aar, 'res')):
        for f in files:
            if os.path.basename(d).startswith('values') and f.endswith('.xml'):
                text = open(os.path.join(d, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                    macros[m.group(1)] = m.group(2).strip()


def expand(text):
    while '@macro/' in text:
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    return text


def inline(text, path):
    """Moves every <aapt:attr> child to a file of its own next to path."""
    folder = os.path.dirname(path)
    rtype = os.path.basename(folder).split('-')[0]
    base = os.path.basename(path)[:-4]
    dom = minidom.parseString(text.encode('utf-8'))
    root = dom.documentElement
    namespaces = {k: v for k, v in root.attributes.items() if k.startswith('xmlns:') and k != 'xmlns:aapt'}
    n = 0
    while dom.getElementsByTagName('aapt:attr'):
        el = dom.getElementsByTagName('aapt:attr')[-1]
        child = next(c for c in el.childNodes if c.nodeType == c.ELEMENT_NODE)
        name = f'{base}__inline{n}'
        n += 1
        doc = minidom.Document()
        copy = child.cloneNode(True)
        doc.appendChild(copy)
        for k, v in namespaces.items():
            if not copy.hasAttribute(k):
                copy.setAttribute(k, v)
        with open(os.path.join(folder, name + '.xml'), 'w', encoding='utf-8') as f:
            f.write(doc.toxml())
        el.parentNode.setAttribute(el.getAttribute('name'), f'@{rtype}/{name}')
        el.parentNode.removeChild(el)
    if root.hasAttribute('xmlns:aapt'):
        root.removeAttribute('xmlns:aapt')
    return dom.toxml()


for aar in aars:
    res = os.path.join(aar, 'res')
    for d, _, files in os.walk(res):
        rel = os.path.relpath(d, res)
        v = re.search(r'-v(\d+)$', rel)
        if v and int(v.group(1)) > MAX_V:
            continue
        kind = rel.split('-')[0]
        for f in files:
            src, dst = os.path.join(d, f), os.path.join(out, os.path.basename(aar), rel, f)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copy(src, dst)
                continue
            t = open(src, encoding='utf-8').read()
            t = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
            t = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', t)
            t = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', t, flags=re.S)
            t = expand(t)
            t = re.sub(r'<dimen name="([^"]+)">\s*(-?[\d.]+%p?)\s*</dimen>',
                       r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
            if kind in ('layout', 'xml', 'menu', 'animator', 'transition'):
                t = t.replace('"@id/', '"@+id/')
            if '<aapt:attr' in t:
                t = inline(t, dst)
            with open(dst, 'w', encoding='utf-8') as fo:
                fo.write(t)
