#!/usr/bin/env python3
"""Build step that Maven has no plugin for (run by maven-antrun in generate-sources).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aar: its classes go into
   target/classes (so javac, kotlinc and the tests see them), its res/ and manifest are kept.
2. Rewrites the five aapt2-only forms in the AARs' resources that Debian's aapt1 rejects.
3. Runs aapt on src/main/res and the AARs' res: R.java for the app and every package that code
   reads R from, and target/res.ap_, the resource table that Robolectric's binary mode reads.
4. Copies src/main/java, less the files named in build/excluded-sources.txt, to the source root
   that Maven compiles.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
AAR, X, CLASSES = os.path.join(T, 'aar'), os.path.join(T, 'aar-x'), os.path.join(T, 'classes')
APP_PACKAGE = 'com.melrinia.cashdesk.android.activity'
# R packages that the project's own code imports besides the app's
OWN_R_PACKAGES = ['com.melrinia.cashdesk.mobile.orders', 'com.elnodex.smartskyposlib',
                  'com.melrinia.cashdesk.android', 'ru.galtatra.opensdk']
FRAMEWORK_JAR = os.path.join(T, 'fw', 'android-all-14-robolectric-10818077.jar')


def unpack_aars():
    os.makedirs(CLASSES, exist_ok=True)
    packages = []
    for aar in sorted(glob.glob(os.path.join(AAR, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(X, name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                members = [m for m in z.namelist() if m == 'classes.jar' or m == 'AndroidManifest.xml'
                           or m.startswith('res/') or (m.startswith('libs/') and m.endswith('.jar'))]
                z.extractall(out, members)
        stamp = os.path.join(CLASSES, '.aar-' + name)
        if not os.path.exists(stamp):
            for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        # *.kotlin_module files tell kotlinc where the top-level functions are
                        z.extractall(CLASSES, [m for m in z.namelist() if not m.startswith('META-INF/')
                                               or m.endswith('.kotlin_module')])
            open(stamp, 'w').close()
        manifest = os.path.join(out, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            # the old support library (android.support.*) gives classes only: its resources
            # redefine AndroidX core's attributes, which aapt refuses
            if m and os.path.isdir(os.path.join(out, 'res')) and not m.group(1).startswith('android.support.'):
                packages.append((name, m.group(1)))
    return packages


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')
STYLEABLE = re.compile(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR = re.compile(r'<attr\b[^>]*?name="([^"]+)"[^>]*?(/>|>.*?</attr>)', re.S)


def fix_res(name):
    """Copy of an AAR's res/ in the forms that aapt1 reads."""
    src, dst = os.path.join(X, name, 'res'), os.path.join(T, 'aar-res', name)
    if os.path.isdir(dst):
        return dst
    shutil.copytree(src, dst)
    files = [f for f in glob.glob(os.path.join(dst, '**', '*.xml'), recursive=True)]
    macros = {}
    for f in files:
        text = open(f, encoding='utf-8').read()
        for k, v in MACRO.findall(text):
            macros[k] = v.strip()
    for f in files:
        text = orig = open(f, encoding='utf-8').read()
        text = MACRO.sub('', text)
        for _ in range(3):  # macros may name macros
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                      r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        if '/layout' in f:
            text = re.sub(r'"@id/', '"@+id/', text)

        def dedupe(m):
            seen, body = set(), m.group(2)

            def one(a):
                if a.group(1) in seen:
                    return ''
                seen.add(a.group(1))
                if a.group(1).startswith('android:'):
                    return re.sub(r'\s+format="[^"]*"', '', a.group(0))
                return a.group(0)
            return m.group(1) + ATTR.sub(one, body) + m.group(3)
        text = STYLEABLE.sub(dedupe, text)
        if text != orig:
            open(f, 'w', encoding='utf-8').write(text)
    return dst


def framework_apk():
    """aapt1 cannot read the zip64 android-all jars nor API 35's table: link against API 34's."""
    out = os.path.join(T, 'fw', 'android.apk')
    if not os.path.exists(out):
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with zipfile.ZipFile(FRAMEWORK_JAR) as src, zipfile.ZipFile(out, 'w', zipfile.ZIP_STORED) as dst:
            for n in ('AndroidManifest.xml', 'resources.arsc'):
                dst.writestr(n, src.read(n))
    return out


def run_aapt(packages):
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = sorted({p for _, p in packages} | set(OWN_R_PACKAGES))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'), '-S', os.path.join(BASE, 'src/main/res')]
    for name, _ in packages:
        cmd += ['-S', fix_res(name)]
    assets = os.path.join(BASE, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', framework_apk(), '-J', gen, '-F', os.path.join(T, 'res.ap_'),
            '--extra-packages', ':'.join(p for p in extra if p != APP_PACKAGE)]
    subprocess.run(cmd, check=True)
    shrink_r(gen, extra)
    props = os.path.join(T, 'generated-resources', 'com', 'android', 'tools')
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n'
                'android_custom_package=%s\n' % (os.path.join(T, 'res.ap_'),
                                                 os.path.join(BASE, 'src/main/AndroidManifest.xml'),
                                                 assets, APP_PACKAGE))


def add_navigation_class(text):
    """aapt1 knows no res/navigation: the graphs stand in res/xml, and R.navigation names their ids."""
    graphs = [os.path.basename(f)[:-4] for f in glob.glob(os.path.join(BASE, 'src/main/res/xml', '*.xml'))
              if '<navigation' in open(f, encoding='utf-8').read()]
    if not graphs:
        return text
    ids = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);', text.split('public static final class xml {')[1].split('}')[0]))
    body = ''.join('        public static final int %s=%s;\n' % (g, ids[g]) for g in sorted(graphs))
    return text.replace('public final class R {', 'public final class R {\n    public static final class navigation {\n%s    }' % body, 1)


def shrink_r(gen, extra):
    """aapt1 writes every id into every package's R; let the others inherit the app's fields."""
    app_r = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    text = add_navigation_class(open(app_r, encoding='utf-8').read())
    kinds = re.findall(r'public static final class (\w+) \{', text)
    open(app_r, 'w', encoding='utf-8').write(text.replace('public static final class ', 'public static class '))
    for pkg in extra:
        if pkg == APP_PACKAGE:
            continue
        path = os.path.join(gen, *pkg.split('.'), 'R.java')
        body = ''.join('    public static final class %s extends %s.R.%s {}\n' % (k, APP_PACKAGE, k) for k in kinds)
        with open(path, 'w', encoding='utf-8') as f:
            f.write('/* Generated from the app R by build/prepare.py. */\npackage %s;\n\npublic final class R {\n%s}\n'
                    % (pkg, body))


def copy_sources():
    src, dst = os.path.join(BASE, 'src/main/java'), os.path.join(T, 'included-sources')
    excluded = set()
    listed = os.path.join(BASE, 'build/excluded-sources.txt')
    if os.path.exists(listed):
        excluded = {l.strip() for l in open(listed, encoding='utf-8') if l.strip() and not l.startswith('#')}
    shutil.rmtree(dst, ignore_errors=True)
    for root, _, names in os.walk(src):
        for n in names:
            rel = os.path.relpath(os.path.join(root, n), src)
            if rel not in excluded:
                os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(src, rel), os.path.join(dst, rel))


if __name__ == '__main__':
    run_aapt(unpack_aars())
    copy_sources()
