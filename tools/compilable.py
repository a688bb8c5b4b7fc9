#!/usr/bin/env python3
"""Lists the Java files of src/main/java that compile together with what the build has.

Starts from every file that the whole-tree log (target/whole/java.log, from tools/failing.sh) does
not name, then compiles the set with javac against the build's class path, drops the files with
errors and repeats until the set compiles. Leaves out the copies of library classes (kotlin/**,
com/hp/hpl/sparta/**, which pinyin4j holds) and the A.N.java duplicates.
The files of stubs/ take part the same way. Prints the files, one a line, relative to the root.
Usage (after `mvn -Dbuild.dir=B generate-sources` and tools/failing.sh): compilable.py B
"""
import glob, os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
build = os.path.abspath(sys.argv[1])
src = os.path.join(root, 'src/main/java') + '/'
subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', f'-Dbuild.dir={build}',
                f'-Dmdep.outputFile={build}/cp.txt'], cwd=root, check=True, stdout=subprocess.DEVNULL)
cp = open(f'{build}/cp.txt').read().strip() + ':' + os.path.join(build, 'classes')
log = open(os.path.join(root, 'target/whole/java.log')).read()
bad = set(re.findall(r'(/\S+?\.java):\[', log))
files = []
for f in glob.glob(src + '**/*.java', recursive=True):
    rel = f[len(src):]
    if f in bad or re.search(r'\.\d\.java$', rel) or rel.startswith(('kotlin/', 'com/hp/hpl/sparta/')):
        continue
    files.append(f)
files += glob.glob(os.path.join(root, 'stubs/**/*.java'), recursive=True)
extra = glob.glob(os.path.join(build, 'generated-sources/r/**/*.java'), recursive=True)
out = os.path.join(build, 'compilable')
while True:
    with open(out + '.args', 'w') as f:
        f.write('\n'.join(files + extra))
    r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '1000000', '-proc:none', '-d', out, '-cp', cp,
                        '-sourcepath', out + '.none', '--release', '17', '-encoding', 'UTF-8', '@' + out + '.args'],
                       capture_output=True, text=True)
    errs = set(re.findall(r'^(/\S+?\.java):\d+: error', r.stderr, re.M))
    if not errs:
        break
    outside = errs - set(files)
    if outside:
        sys.exit('errors in generated R: ' + ' '.join(sorted(outside)[:10]))
    files = [f for f in files if f not in errs]
print('\n'.join(sorted(f[len(root) + 1:] for f in files)))
