#!/usr/bin/env python3
"""Dev helper (not part of the build): finds the largest set of files under src/main/java that compiles
(kotlinc, then javac, with the generated R and stubs/, against the AAR classes and the jar class path), dropping
every file with an error and repeating.  Writes the files that stay out to --out; tools/setexcl.py puts them in pom.xml.
Once per checkout:  mvn -B -o generate-sources
                    mvn -B -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt -DincludeScope=compile
                    java src/build/AndroidBuild.java classes target/aar/main-aars.txt target/aar-classes
Then:               python3 tools/fixpoint.py [--start FILE-OF-FILES-TO-LEAVE-OUT] --out target/excluded.txt"""
import os, re, subprocess, sys, shutil, argparse, collections
M2 = os.path.expanduser('~/.m2/repository')
KC = ':'.join(M2 + '/' + p for p in [
    'org/jetbrains/kotlin/kotlin-compiler/2.0.21/kotlin-compiler-2.0.21.jar',
    'org/jetbrains/kotlin/kotlin-stdlib/2.0.21/kotlin-stdlib-2.0.21.jar',
    'org/jetbrains/kotlin/kotlin-script-runtime/2.0.21/kotlin-script-runtime-2.0.21.jar',
    'org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
    'org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
    'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar',
    'org/jetbrains/annotations/13.0/annotations-13.0.jar'])
ap = argparse.ArgumentParser()
ap.add_argument('--out', default='target/excluded.txt')
ap.add_argument('--src', default='src/main/java')
ap.add_argument('--start', help='file with files to exclude from the start (one per line, relative to --src)')
ap.add_argument('--only-kt', action='store_true')
a = ap.parse_args()
cp = ':'.join(x for x in open('target/cp.txt').read().strip().split(':') if not x.endswith('.aar'))
androidall = M2 + '/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar'
base_cp = 'target/aar-classes:' + cp + ':' + androidall
files = sorted(os.path.relpath(os.path.join(d, f), a.src) for d, _, fs in os.walk(a.src) for f in fs if f.endswith(('.java', '.kt')))
excluded = set()
if a.start and os.path.exists(a.start):
    excluded |= {l.strip() for l in open(a.start) if l.strip()}
# the copies that setexcl.py always keeps out (LIBCOPIES, SECONDCOPIES) stay out here too
for name in ('LIBCOPIES', 'SECONDCOPIES'):
    m = re.search(name + r' = """(.*?)"""', open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'setexcl.py')).read(), re.S)
    if m:
        excluded |= set(m.group(1).split())
extra = []  # other source roots: generated R and stubs
for root in ['target/generated-sources/r', 'stubs']:
    if os.path.isdir(root):
        extra += [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith(('.java', '.kt'))]
work = 'target/fixpoint'
def errfiles(out, srcmap):
    bad = set()
    for m in re.finditer(r'^(?:e: )?(?:file://)?(/[^\s:]+\.(?:java|kt))[:(]', out, re.M):
        p = m.group(1)
        bad.add(p)
    return bad
rnd = 0
while True:
    rnd += 1
    inc = [f for f in files if f not in excluded]
    kts = [os.path.join(a.src, f) for f in inc if f.endswith('.kt')]
    javas = [os.path.join(a.src, f) for f in inc if f.endswith('.java')]
    shutil.rmtree(work, ignore_errors=True); os.makedirs(work + '/kt'); os.makedirs(work + '/java')
    absrc = os.path.abspath(a.src)
    newbad = set()
    if kts:
        with open(work + '/kargs', 'w') as f:
            f.write('\n'.join(['-d', work + '/kt', '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn', '-Xnullability-annotations=@android.annotation:warn', '-cp', base_cp + ':' + M2 + '/org/jetbrains/kotlin/kotlin-stdlib/2.0.21/kotlin-stdlib-2.0.21.jar'] + kts + javas + extra))
        r = subprocess.run(['java', '-Xmx3g', '-cp', KC, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + work + '/kargs'], capture_output=True, text=True)
        out = r.stdout + r.stderr
        for m in re.finditer(r'^(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):\d+:\d+: error|While analysing (\S+?\.(?:kt|java)):\d+', out, re.M):
            newbad.add(os.path.relpath(os.path.abspath(m.group(1) or m.group(2)), absrc))
        if r.returncode != 0 and not newbad:
            print(out[-3000:]); sys.exit('kotlinc failed without file errors')
    if not newbad:
        with open(work + '/jargs', 'w') as f:
            f.write('\n'.join(['-d', work + '/java', '-proc:none', '-nowarn', '-Xmaxerrs', '1000000', '-encoding', 'UTF-8', '--release', '17', '-implicit:none', '-cp', base_cp + ':' + work + '/kt' + ':' + M2 + '/org/jetbrains/kotlin/kotlin-stdlib/2.0.21/kotlin-stdlib-2.0.21.jar', '-sourcepath', work + '/nosrc'] + javas + [e for e in extra if e.endswith('.java')]))
        r = subprocess.run(['javac', '-J-Xmx3g', '@' + work + '/jargs'], capture_output=True, text=True)
        out = r.stdout + r.stderr
        for m in re.finditer(r'^(\S+?\.java):\d+: error', out, re.M):
            p = os.path.abspath(m.group(1))
            if p.startswith(absrc + '/'):
                newbad.add(os.path.relpath(p, absrc))
            else:
                print('error outside src:', m.group(0))
        if r.returncode != 0 and not newbad:
            print(out[-5000:]); sys.exit('javac failed without src file errors')
    newbad -= excluded
    print(f'round {rnd}: {len(inc)} files in, {len(newbad)} with errors', flush=True)
    if not newbad:
        break
    excluded |= newbad
with open(a.out, 'w') as f:
    f.write('\n'.join(sorted(excluded)) + '\n')
print(f'{len(files) - len(excluded)} of {len(files)} compile; excluded list in {a.out}')
