#!/usr/bin/env python3
"""Writes placeholder resources for the ids that the shipped R classes hold, and pins them.

Run once from the project root: python3 tools/genres.py [layout_name ...]
- res/values/public.xml pins every field of the shipped R classes at its number (ids.xml declares
  the ids); values files give each string, colour, dimen and style a plain value.
- Drawables and mipmaps are one solid shape each (a small PNG), fonts are copies of a font the
  machine has, raw animations are one-shape Lottie files.
- A layout is written from its binding class (the views it looks up, with their types), only when
  the layout file does not exist yet; with names given, only those layouts are written.
Existing files are never overwritten, so hand edits stay.
"""
import glob, hashlib, os, re, shutil, struct, sys, zlib

SRC = 'src/main/java'
RES = 'src/main/res'
SHIPPED = ['com/calbedor/photosearch/searchbyimage2020/R.java', 'com/galtano/bqsdk/R.java',
           'androidx/recyclerview/R.java']
BINDINGS = ['com/calbedor/photosearch/searchbyimage2020/databinding', 'com/galtano/bqsdk/databinding']
LIBRARY_TYPES = {'attr': 'fastScroll layoutManager recyclerViewStyle reverseLayout spanCount stackFromEnd'}
FONT = '/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf'
FONT_BOLD = '/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf'


def fields():
    out = {}
    for f in SHIPPED:
        cls = None
        for line in open(os.path.join(SRC, f)):
            m = re.search(r'static final class (\w+)', line)
            if m:
                cls = m.group(1)
            m = re.search(r'public static int (\w+) = (\d+);', line)
            if m and cls != 'styleable':
                out[(cls, m.group(1))] = int(m.group(2))
    return out


def write(path, text):
    if os.path.exists(path):
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(text)


def hue(name):
    return int(hashlib.md5(name.encode()).hexdigest()[:6], 16)


def colour(name):
    n = name.lower()
    m = re.search(r'([0-9a-f]{6})$', n)
    if m and n.startswith('color'):
        return '#' + m.group(1).upper()
    for key, value in [('transparent', '#00000000'), ('white_75', '#BFFFFFFF'), ('white', '#FFFFFF'),
                       ('black', '#000000'), ('onprimary', '#FFFFFF'), ('onsecondary', '#FFFFFF'),
                       ('ontertiary', '#FFFFFF'), ('onerror', '#FFFFFF'), ('onsurface', '#1C1B1F'),
                       ('onbackground', '#1C1B1F'), ('text', '#212121'), ('title', '#212121'),
                       ('body', '#424242'), ('hint', '#9E9E9E'), ('error', '#D32F2F'),
                       ('success', '#388E3C'), ('warn', '#F57C00'), ('unselected', '#BDBDBD'),
                       ('selected', '#FFC107'), ('inactive', '#BDBDBD'), ('disable', '#BDBDBD'),
                       ('gray', '#9E9E9E'), ('line', '#E0E0E0'), ('stroke', '#E0E0E0'),
                       ('orange', '#FF9800'), ('blue', '#1565C0'), ('background', '#FAFAFA'),
                       ('surface', '#FFFFFF'), ('bg', '#E8EAF6'), ('primarydark', '#283593'),
                       ('primary', '#3F51B5'), ('accent', '#FF4081'), ('secondary', '#FF4081'),
                       ('button', '#3F51B5'), ('active', '#3F51B5')]:
        if key in n.replace('_', ''):
            return value
    h = hue(name)
    return '#%02X%02X%02X' % (64 + (h >> 16) % 128, 64 + (h >> 8) % 128, 64 + h % 128)


def dimen(name):
    for pat, unit, scale in [(r'^(?:ds_|ad_)?sp(\d+)$', 'sp', 1), (r'^dp(\d+)$', 'dp', 1), (r'^px(\d+)$', 'dp', .5)]:
        m = re.match(pat, name)
        if m:
            return '%g%s' % (int(m.group(1)) * scale, unit)
    return {'header_height': '56dp', 'text_size_header': '20sp', 'app_bar_height': '180dp',
            'dialog_max_width': '320dp', 'item_width': '120dp'}.get(name, '200dp' if 'height' in name else '16dp')


def words(name):
    s = re.sub(r'([a-z])([A-Z])', r'\1 \2', name).replace('_', ' ').strip()
    s = re.sub(r'^(btn|tv|iv|bgsdk|bq) ', '', s, flags=re.I)
    return s[:1].upper() + s[1:]


def string_value(name, args):
    text = words(name).replace("'", "\\'")
    return text + ''.join(' %%%d$s' % (i + 1) for i in range(args))


def style(name):
    dotted = name.replace('_', '.')
    font = re.match(r'FontRoboto(\w+?)(?:\.Size(\d+))?$', dotted)
    if font:
        items = {'android:fontFamily': '@font/roboto_' + font.group(1).lower()}
        if font.group(2):
            items['android:textSize'] = font.group(2) + 'sp'
        return dotted, '', items
    theme = {'items': {'colorPrimary': '@color/colorPrimary', 'colorAccent': '@color/colorAccent'}}
    table = {
        'AppTheme': 'Theme.MaterialComponents.Light.NoActionBar',
        'AppTheme.Ads': 'Theme.MaterialComponents.Light.NoActionBar',
        'AppTheme.FullScreen': 'Theme.MaterialComponents.Light.NoActionBar',
        'Theme.BigQSDK': 'Theme.MaterialComponents.Light.DarkActionBar',
        'Theme.BigQSDK.NoActionBar': 'Theme.MaterialComponents.Light.NoActionBar',
        'Theme.BigQSDK.FullScreen': 'Theme.MaterialComponents.Light.NoActionBar',
        'Theme.BigQSDK.AppBarOverlay': 'ThemeOverlay.AppCompat.Dark.ActionBar',
        'Theme.BigQSDK.PopupOverlay': 'ThemeOverlay.AppCompat.Light',
        'ToolbarTheme': 'ThemeOverlay.AppCompat.Dark.ActionBar',
        'DialogTheme': 'Theme.MaterialComponents.Light.Dialog',
        'FullScreenDialog': 'Theme.MaterialComponents.Light.NoActionBar',
        'BottomSheetDialog': 'Theme.MaterialComponents.Light.BottomSheetDialog',
        'BiGQBottomSheetTheme': 'Theme.MaterialComponents.Light.BottomSheetDialog',
        'ThemeOverlay.AppTheme.HighContrast': 'ThemeOverlay.MaterialComponents',
        'ThemeOverlay.AppTheme.MediumContrast': 'ThemeOverlay.MaterialComponents',
    }
    if dotted in table:
        items = dict(theme['items']) if table[dotted].startswith('Theme.') else {}
        if 'FullScreen' in dotted:
            items['android:windowFullscreen'] = 'true'
        return dotted, table[dotted], items
    if dotted == 'BottomSheetAnim':
        return dotted, '', {'android:windowEnterAnimation': '@anim/slide_in_bottom',
                            'android:windowExitAnimation': '@anim/slide_out_bottom'}
    if dotted.startswith('Shape'):
        return dotted, '', {'cornerFamily': 'rounded', 'cornerSize': '16dp'}
    return dotted, '', {}


def png(path, rgb, w=24, h=24):
    if os.path.exists(path):
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    raw = b''.join(b'\0' + bytes(rgb) * w for _ in range(h))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


def rgb(hexcolour):
    c = hexcolour.lstrip('#')[-6:]
    return [int(c[i:i + 2], 16) for i in (0, 2, 4)]


# ---- layouts from binding classes ----
NS = 'xmlns:android="http://schemas.android.com/apk/res/android"\n    xmlns:app="http://schemas.android.com/apk/res-auto"'
TEXT_TYPES = ('TextView', 'Button', 'EditText', 'CheckBox', 'RadioButton', 'Switch', 'Chip')


def qualified(binding_src):
    imports = dict((m.group(1).split('.')[-1], m.group(1)) for m in re.finditer(r'import ([\w.]+);', binding_src))
    return lambda t: t if '.' in t else imports.get(t, t if t in ('View', 'ViewStub', 'WebView') else 'android.widget.' + t
                                                  if t[0].isupper() else t)


def binding_views(name):
    camel = ''.join(x[:1].upper() + x[1:] for x in name.split('_')) + 'Binding'
    for d in BINDINGS:
        p = os.path.join(SRC, d, camel + '.java')
        if not os.path.exists(p):
            continue
        src = open(p).read()
        q = qualified(src)
        impl = os.path.join(SRC, d, camel + 'Impl.java')
        if os.path.exists(impl):  # data binding: ids from sViewsWithIds, types from the fields
            isrc = open(impl).read()
            ids = re.findall(r'sViewsWithIds\.put\(R\.id\.(\w+), (\d+)\)', isrc)
            casts = dict((m.group(2), m.group(1)) for m in re.finditer(r'\(([\w.]+)\) bindings\[(\d+)\]', isrc))
            root = re.search(r'private final ([\w.]+) mboundView0;', isrc)
            root = root.group(1) if root else casts.get('0', 'android.widget.LinearLayout')
            views = [(i, q(casts.get(n, 'View'))) for i, n in ids]
            return q(root), views, 'layout/%s_0' % name
        if 'extends ViewDataBinding' in src:  # no Impl yet: one view per field, root a LinearLayout
            ids = set(n for (t, n) in fields() if t == 'id')
            snake = lambda n: re.sub(r'([a-z])([A-Z])', r'\1_\2', n).lower()
            views = [(n if n in ids else snake(n), q(t)) for t, n in re.findall(r'public final ([\w.]+) (\w+);', src)]
            return 'android.widget.LinearLayout', views, 'layout/%s_0' % name
        root = re.search(r'private final ([\w.]+) rootView;', src).group(1)
        pairs = re.findall(r'id = R\.id\.(\w+);\s*\n(?:\s*//.*\n)*\s*([\w.]+) (\w+) = ', src)
        views = [(i, q(t)) for i, t, _ in pairs]
        return q(root), views, None
    return None


def view_xml(vid, cls, indent, chain_attr, prev):
    leaf = cls.split('.')[-1]
    attrs = ['android:id="@+id/%s"' % vid, 'android:layout_width="match_parent"', 'android:layout_height="wrap_content"']
    if chain_attr and prev:
        attrs.append('%s="@id/%s"' % (chain_attr, prev))
    if chain_attr == 'app:layout_constraintTop_toBottomOf':
        attrs.append('app:layout_constraintTop_toBottomOf="@id/%s"' % prev if prev else 'app:layout_constraintTop_toTopOf="parent"')
        attrs = list(dict.fromkeys(attrs))
    body = ''
    if leaf.endswith(TEXT_TYPES) or leaf in ('TextView', 'AppCompatTextView', 'MaterialButton', 'TextInputEditText'):
        attrs.append('android:%s="%s"' % ('hint' if 'Edit' in leaf else 'text', words(vid)))
        attrs.append('android:padding="4dp"')
    elif leaf.endswith('ImageView') or leaf == 'ShapeableImageView':
        attrs[2] = 'android:layout_height="48dp"'
        attrs.append('android:src="@mipmap/ic_launcher"')
        attrs.append('android:scaleType="fitCenter"')
    elif leaf in ('RecyclerView', 'ViewPager', 'ViewPager2', 'WebView', 'DiscreteScrollView') or 'Frame' in leaf and 'ad' in vid.lower():
        attrs[2] = 'android:layout_height="wrap_content"'
        attrs.append('android:minHeight="48dp"')
    elif vid.lower().startswith('btn') or vid.lower().startswith('button'):
        attrs.append('android:minHeight="40dp"')
        if leaf.endswith(('Layout', 'CardView', 'RippleView')) and leaf != 'CoordinatorLayout':
            body = '\n%s    <TextView android:layout_width="wrap_content" android:layout_height="wrap_content"\n' \
                   '%s        android:layout_gravity="center" android:padding="8dp" android:text="%s" />\n%s' % (
                       indent, indent, words(vid), indent)
    if leaf in ('LinearLayout',):
        attrs.append('android:orientation="vertical"')
    head = '%s<%s\n%s    %s' % (indent, cls if '.' in cls and not cls.startswith('android.widget.') and not cls.startswith('android.view.') and not cls.startswith('android.webkit.') else leaf,
                                 indent, ('\n%s    ' % indent).join(attrs))
    if body:
        return head + '>' + body + '</%s>\n' % (cls if '.' in cls and not cls.startswith(('android.widget.', 'android.view.', 'android.webkit.')) else leaf)
    return head + ' />\n'


def tag(cls):
    return cls if '.' in cls and not cls.startswith(('android.widget.', 'android.view.', 'android.webkit.')) else cls.split('.')[-1]


def layout(name):
    found = binding_views(name)
    if found is None:
        root, views, dbtag = 'android.widget.LinearLayout', [], None
    else:
        root, views, dbtag = found
    leaf = root.split('.')[-1]
    chain = {'RelativeLayout': 'android:layout_below', 'ConstraintLayout': 'app:layout_constraintTop_toBottomOf'}.get(leaf)
    attrs = [NS, 'android:layout_width="match_parent"', 'android:layout_height="match_parent"']
    if leaf in ('LinearLayout',):
        attrs.append('android:orientation="vertical"')
    if dbtag:
        attrs.append('android:tag="%s"' % dbtag)
    text = '<?xml version="1.0" encoding="utf-8"?>\n<%s\n    %s>\n' % (tag(root), '\n    '.join(attrs))
    prev = None
    for vid, cls in views:
        text += view_xml(vid, cls, '    ', chain, prev)
        prev = vid
    text += '</%s>\n' % tag(root)
    write(os.path.join(RES, 'layout', name + '.xml'), text)


def main(names):
    ids = fields()
    if names:
        for n in names:
            layout(n)
        return
    code = ''
    for p in glob.glob(SRC + '/**/*.*', recursive=True):
        if p.endswith(('.java', '.kt')):
            code += open(p, errors='replace').read()
    pub, values = [], {t: [] for t in ('string', 'color', 'dimen', 'style', 'id', 'attr')}
    for (typ, name), num in sorted(ids.items(), key=lambda x: x[1]):
        if typ == 'anim':  # aapt v1 keeps 0x7f01 for attr: anim moved to a free type slot
            num = (num & 0xffff) | 0x7f170000
        pub.append('    <public type="%s" name="%s" id="0x%08x" />' % (typ, name.replace('_', '.') if typ == 'style' else name, num))
        if typ == 'string':
            m = re.search(r'getString\(\s*R\.string\.%s\s*,([^;]*)' % name, code)
            args = m.group(1).count(',') + 1 if m else 0
            values['string'].append('    <string name="%s">%s</string>' % (name, string_value(name, args)))
        elif typ == 'color':
            values['color'].append('    <color name="%s">%s</color>' % (name, colour(name)))
        elif typ == 'dimen':
            values['dimen'].append('    <dimen name="%s">%s</dimen>' % (name, dimen(name)))
        elif typ == 'id':
            values['id'].append('    <item type="id" name="%s" />' % name)
        elif typ == 'style':
            dotted, parent, items = style(name)
            body = ''.join('\n        <item name="%s">%s</item>' % kv for kv in items.items())
            values['style'].append('    <style name="%s" parent="%s">%s\n    </style>' % (dotted, parent, body) if body else
                                   '    <style name="%s" parent="%s" />' % (dotted, parent))
        elif typ == 'attr':
            if not any(name.startswith(p) for p in LIBRARY_TYPES['attr'].split()):
                values['attr'].append('    <attr name="%s" format="color" />' % name)
        elif typ in ('drawable', 'mipmap'):
            png(os.path.join(RES, typ if typ == 'drawable' else 'mipmap-xhdpi', name + '.png'),
                rgb(colour(name)) if typ == 'drawable' else [63, 81, 181], 24 if typ == 'drawable' else 96,
                24 if typ == 'drawable' else 96)
        elif typ == 'font':
            dst = os.path.join(RES, 'font', name + '.ttf')
            if not os.path.exists(dst):
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy(FONT_BOLD if re.search('bold|black|medium', name) else FONT, dst)
        elif typ == 'raw':
            write(os.path.join(RES, 'raw', name + '.json'),
                  '{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":100,"h":100,"layers":[{"ty":1,"ind":1,"ip":0,"op":30,'
                  '"st":0,"sw":60,"sh":60,"sc":"%s","ks":{"o":{"a":0,"k":100},"p":{"a":0,"k":[50,50]},'
                  '"a":{"a":0,"k":[30,30]},"s":{"a":0,"k":[100,100]},"r":{"a":0,"k":0}}}]}\n' % colour(name).lower())
        elif typ == 'layout':
            layout(name)
        elif typ == 'anim':
            write(os.path.join(RES, 'anim', name + '.xml'),
                  '<?xml version="1.0" encoding="utf-8"?>\n<translate xmlns:android="http://schemas.android.com/apk/res/android"\n'
                  '    android:duration="250" android:fromYDelta="%s" android:toYDelta="%s" />\n'
                  % (('100%p', '0') if 'in' in name else ('0', '100%p')))
        elif typ == 'navigation':
            write(os.path.join(RES, 'navigation', name + '.xml'),
                  '<?xml version="1.0" encoding="utf-8"?>\n<navigation xmlns:android="http://schemas.android.com/apk/res/android" />\n')
    names = {'string': 'strings', 'color': 'colors', 'dimen': 'dimens', 'style': 'styles', 'id': 'ids', 'attr': 'attrs'}
    for typ, lines in values.items():
        write(os.path.join(RES, 'values', names[typ] + '.xml'),
              '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(lines))
    write(os.path.join(RES, 'values', 'public.xml'),
          '<?xml version="1.0" encoding="utf-8"?>\n<!-- Pins every id of the shipped R classes; R.anim moved from\n'
          '     0x7f01 (aapt v1 keeps that slot for attr) to 0x7f17. -->\n<resources>\n%s\n</resources>\n' % '\n'.join(pub))


if __name__ == '__main__':
    main(sys.argv[1:])
