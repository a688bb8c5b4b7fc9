#!/usr/bin/env python3
"""Prepares the resources of the AARs in target/aar for Debian's aapt (Android 10's).

Each AAR's res/ is copied to <build>/aar-res/<name>/res with two changes that aapt 1 needs:
- `<macro>` values (an aapt2 feature) are written in where `@macro/name` uses them;
- `android:` attributes that the framework-res.apk given does not know are left out, and those
  it knows are not given a format again;
- the `<id>` shorthand is written as `<item type="id">`, and an id used before it is defined
  (`@id/x`) is declared where it is used (`@+id/x`);
- a dimen given as a percentage is declared as a fraction;
- folders for Android 12 and later (`-v31` up), whose framework names aapt 1 lacks, are left out.
A styleable's `android:` attribute left out so is listed in <build>/aar-res/dropped ("styleable attr" a
line), for r-fix.py to add its index to R after aapt ran.
Writes <build>/aar-res/args: the `-S` options (one per AAR) and, on the last line, the AARs'
packages for `--extra-packages`, so that R is generated for each of them.
Usage: aar-res.py <build dir> <framework-res.apk>
"""
import os, re, subprocess, sys, zipfile

build, framework = sys.argv[1], sys.argv[2]
aar_dir = os.path.join(build, 'aar')
out_dir = os.path.join(build, 'aar-res')

dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
known = set(re.findall(r'spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)', dump))

def unknown(name):
    return name not in known

dropped = set()

def fix(text, macros):
    for styleable, body in re.findall(r'<declare-styleable name="(\w+)"[^>]*>(.*?)</declare-styleable>', text, re.S):
        for attr in re.findall(r'<attr name="android:(\w+)"', body):
            if unknown(attr):
                dropped.add((styleable, attr))
    text = re.sub(r'\s*<macro name="[^"]*">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<id name=', '<item type="id" name=', text)
    text = re.sub(r'"@id/', '"@+id/', text)
    text = re.sub(r'<dimen name="(\w+)">(\d+)%</dimen>', r'<item name="\1" type="dimen" format="fraction">\2%</item>', text)
    text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
    text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', lambda m: '' if unknown(m.group(1)) else m.group(0), text)
    text = re.sub(r'\s*<attr name="android:(\w+)"[^/]*?>.*?</attr>', lambda m: '' if unknown(m.group(1)) else m.group(0), text, flags=re.S)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>', lambda m: '' if unknown(m.group(1)) else m.group(0), text)
    text = re.sub(r'\s*<item name="android:(\w+)"\s*/>', lambda m: '' if unknown(m.group(1)) else m.group(0), text)
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown(m.group(1)) else m.group(0), text)
    return text

args, packages = [], []
for aar in sorted(os.listdir(aar_dir)):
    if not aar.endswith('.aar'):
        continue
    name = aar[:-4]
    with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
        entries = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')
                   and not re.search(r'-v(3[1-9]|[4-9]\d)\b', e.split('/')[1])]
        if not entries:
            continue
        package = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
        macros = {}
        for e in entries:
            if e.endswith('.xml') and '/values' in e:
                for k, v in re.findall(r'<macro name="([^"]*)">([^<]*)</macro>', z.read(e).decode('utf-8')):
                    macros[k] = v
        target = os.path.join(out_dir, name)
        for e in entries:
            data = z.read(e)
            if e.endswith('.xml'):
                data = fix(data.decode('utf-8'), macros).encode('utf-8')
            path = os.path.join(target, e)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(data)
    args.append('-S ' + os.path.join(target, 'res'))
    if package not in packages:
        packages.append(package)

os.makedirs(out_dir, exist_ok=True)
with open(os.path.join(out_dir, 'dropped'), 'w') as f:
    f.write(''.join('%s %s\n' % d for d in sorted(dropped)))
with open(os.path.join(out_dir, 'args'), 'w') as f:
    f.write(' '.join(args) + '\n' + ':'.join(packages) + '\n')
