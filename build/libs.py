"""Unpacks the AARs that Maven copied to target/aars: res/, R.txt and the manifest go to
target/aar/<name>/, the classes of classes.jar and libs/*.jar to target/classes."""
import glob, io, os, sys, zipfile

target = sys.argv[1]
classes = os.path.join(target, 'classes')
for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
    out = os.path.join(target, 'aar', os.path.basename(aar)[:-4])
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry.startswith('res/') or entry in ('R.txt', 'AndroidManifest.xml'):
                z.extract(entry, out)
            elif entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(z.read(entry))) as jar:
                    for item in jar.namelist():
                        signature = item.startswith('META-INF/') and item.endswith(('.SF', '.RSA', '.DSA', 'MANIFEST.MF'))
                        if not item.endswith('/') and not signature and not os.path.exists(os.path.join(classes, item)):
                            jar.extract(item, classes)
print('libs.py: unpacked %d AARs' % len(glob.glob(os.path.join(target, 'aars', '*.aar'))))
