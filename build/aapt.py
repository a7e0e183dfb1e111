"""Generates R from src/main/res and the Android libraries' res with Debian's aapt (v1).

Arguments: the app module's target folder. Reads the AARs that the libs module unpacked, fixes what
aapt v1 can't read in them (material's <macro>, android: attributes newer than the framework it
links against, forward @id references in layouts), links everything into one resource package
(target/resources.ap_, which Robolectric loads), writes the app's R and each library's R (with only
the library's own symbols, from its R.txt) and Robolectric's test_config.properties."""
import glob, os, re, shutil, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.abspath(sys.argv[1])
framework = '/usr/share/android-framework-res/framework-res.apk'
app_package = 'com.zenvivex.laligafantasy'
manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
# android: attributes that libraries declare but API 29's framework lacks, with their ids.
newer_android_attrs = {'lStar': 0x0101056b}
libres = os.path.join(target, 'libres')
gen = os.path.join(target, 'generated-sources', 'r')


def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def prepare_library(aar, out):
    """Copies an AAR's res into out with the fixes aapt v1 needs."""
    res = os.path.join(aar, 'res')
    macros = {}
    for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', read(path)):
            macros[name] = value
    for folder in os.listdir(res):
        version = re.search(r'-v(\d+)', folder)
        if version and int(version.group(1)) > 29:
            continue
        for name in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, name)
            dest = os.path.join(out, folder, name)
            if not name.endswith('.xml'):
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copy(path, dest)
                continue
            text = read(path)
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
            for attr in newer_android_attrs:
                text = re.sub(r'\s*<attr name="android:%s"\s*/>' % attr, '', text)
                text = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % attr, '', text)
            # aapt v1 refuses a format on an android: attribute inside a styleable.
            text = re.sub(r'(<attr\b[^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"', r'\1', text)
            text = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]+")', r'\1\2', text)
            text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            if folder.startswith('layout'):
                text = text.replace('"@id/', '"@+id/')
            write(dest, text)


def parse_symbols(path):
    """R.txt: {(type, name): (kind, value)}."""
    symbols = {}
    for line in read(path).splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def library_r(package, names, app_symbols):
    """A library's R with its own names and the values the link gave them."""
    by_type = {}
    for rtype, name in names:
        if rtype == 'styleable':
            continue
        if (rtype, name) in app_symbols:
            by_type.setdefault(rtype, []).append('    public static final %s %s = %s;' % (
                app_symbols[(rtype, name)][0], name, app_symbols[(rtype, name)][1]))
    lines = []
    arrays = {n for t, n in names if t == 'styleable' and names[(t, n)][0] == 'int[]'}
    children = {}
    for t, n in names:
        if t == 'styleable' and names[(t, n)][0] == 'int':
            owner = max((a for a in arrays if n.startswith(a + '_')), key=len, default=None)
            if owner:
                children.setdefault(owner, []).append(n[len(owner) + 1:])
    for array in sorted(arrays):
        ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', app_symbols.get(('styleable', array), ('', ''))[1])]
        index = {c: int(app_symbols[('styleable', array + '_' + c)][1]) for c in children.get(array, [])
                 if ('styleable', array + '_' + c) in app_symbols}
        newer = {c: newer_android_attrs[c[8:]] for c in children.get(array, [])
                 if c.startswith('android_') and c[8:] in newer_android_attrs and c not in index}
        if newer:
            # put the newer attributes into the array, sorted as obtainStyledAttributes needs
            by_index = {i: c for c, i in index.items()}
            pairs = sorted([(ids[i], by_index.get(i)) for i in range(len(ids))] + [(v, c) for c, v in newer.items()])
            ids = [p[0] for p in pairs]
            index = {c: i for i, (_, c) in enumerate(pairs) if c}
        lines.append('    public static final int[] %s = { %s };' % (array, ', '.join('0x%08x' % i for i in ids)))
        for child, i in sorted(index.items()):
            lines.append('    public static final int %s_%s = %d;' % (array, child, i))
    if lines:
        by_type['styleable'] = lines
    body = ''.join('  public static final class %s {\n%s\n  }\n' % (t, '\n'.join(v)) for t, v in sorted(by_type.items()))
    return 'package %s;\n\npublic final class R {\n%s}\n' % (package, body)


libraries = []
for aar in sorted(glob.glob(os.path.join(root, 'libs', 'target', 'aar', '*'))):
    man = os.path.join(aar, 'AndroidManifest.xml')
    if not os.path.exists(man):
        continue
    package = re.search(r'package="([^"]+)"', read(man)).group(1)
    has_res = os.path.isdir(os.path.join(aar, 'res')) and any(os.scandir(os.path.join(aar, 'res')))
    libraries.append((aar, package, has_res))

stamp = os.path.join(libres, '.done')
if not os.path.exists(stamp):
    shutil.rmtree(libres, ignore_errors=True)
    for aar, package, has_res in libraries:
        if has_res:
            prepare_library(aar, os.path.join(libres, os.path.basename(aar)))
    write(stamp, '')

shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', framework,
           '-J', gen, '--output-text-symbols', target, '-F', os.path.join(target, 'resources.ap_'),
           '-S', os.path.join(root, 'src', 'main', 'res')]
for aar, package, has_res in libraries:
    if has_res:
        command += ['-S', os.path.join(libres, os.path.basename(aar))]
assets = os.path.join(root, 'src', 'main', 'assets')
if os.path.isdir(assets):
    command += ['-A', assets]
result = subprocess.run(command, capture_output=True, text=True)
if result.returncode:
    sys.exit('\n'.join(l for l in result.stderr.splitlines() if 'nothing matches overlay' not in l))

app_symbols = parse_symbols(os.path.join(target, 'R.txt'))
for aar, package, has_res in libraries:
    symbols_file = os.path.join(aar, 'R.txt')
    if package == app_package or not os.path.exists(symbols_file):
        continue
    names = parse_symbols(symbols_file)
    if names:
        write(os.path.join(gen, *package.split('.'), 'R.java'), library_r(package, names, app_symbols))

write(os.path.join(target, 'test-classes', 'com', 'android', 'tools', 'test_config.properties'),
      'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
          manifest, os.path.join(target, 'resources.ap_'), app_package))
print('aapt.py: R for %s and %d libraries' % (app_package, len(libraries)))
