#!/usr/bin/env python3
"""Gives R the styleable indexes of the `android:` attributes that aar-res.py left out.

Debian's aapt knows the framework of Android 10 only, so an AAR's styleable that names a newer
framework attribute (androidx.core's ColorStateListItem names android:lStar) loses it, and the
AAR's classes then miss the field `<Styleable>_android_<attr>`. For each such pair in
<build>/aar-res/dropped, this adds the attribute's id as the framework that runs the app gives it
(android-all's android.R$attr) to the styleable's array, in the sorted place aapt keeps, and
renumbers the indexes, in every R.java under <build>/generated-sources/r.
Usage: r-fix.py <build dir> <android-all jar>
"""
import os, re, subprocess, sys

build, android_all = sys.argv[1], sys.argv[2]
dropped = [l.split() for l in open(os.path.join(build, 'aar-res', 'dropped')) if l.strip()]
if not dropped:
    sys.exit(0)
javap = subprocess.run(['javap', '-constants', '-cp', android_all, 'android.R$attr'], capture_output=True, text=True).stdout
framework = {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (-?\d+);', javap)}

for root, _, files in os.walk(os.path.join(build, 'generated-sources', 'r')):
    if 'R.java' not in files:
        continue
    path = os.path.join(root, 'R.java')
    text = open(path, encoding='utf-8').read()
    changed = False
    for styleable, attr in dropped:
        field = '%s_android_%s' % (styleable, attr)
        array = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % styleable, text)
        if array is None or attr not in framework or re.search(r'\b%s\b' % field, text):
            continue
        ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', array.group(1))]
        names = {int(m.group(2)): m.group(1) for m in
                 re.finditer(r'public static (?:final )?int (%s_\w+) ?= ?(\d+);' % styleable, text)}
        ids.append(framework[attr] & 0xffffffff)
        order = sorted(range(len(ids)), key=lambda i: ids[i])
        new_index = {old: new for new, old in enumerate(order)}
        body = ', '.join('0x%08x' % ids[i] for i in order)
        text = text.replace(array.group(0), 'public static final int[] %s = {\n            %s\n        };' % (styleable, body))
        for old, name in names.items():
            text = re.sub(r'(public static (?:final )?int %s ?= ?)\d+;' % name, r'\g<1>%d;' % new_index[old], text)
        decl = re.search(r'public static (final )?int %s_\w+ ?= ?\d+;' % styleable, text)
        text = text.replace(decl.group(0), decl.group(0) + '\n        public static %sint %s = %d;'
                            % (decl.group(1) or '', field, new_index[len(ids) - 1]), 1)
        changed = True
    if changed:
        open(path, 'w', encoding='utf-8').write(text)
