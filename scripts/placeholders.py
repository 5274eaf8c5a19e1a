#!/usr/bin/env python3
"""Writes the placeholder PNGs for the drawables that the code names (the real art is not in the
tree): one flat shape each, a circle for avatars and round icons, a rectangle otherwise, in a colour
taken from the name so that different pictures look different. For the chat room: the smiley faces
of SmileyParser (a circle each), the prize badges of PrizeGiftAdapter (a bar each, from light to
deep as the ratio grows) and the fans rank badges of FansAdapter (a red and a grey circle).
Run from the project root: python3 scripts/placeholders.py"""
import hashlib, colorsys, re, struct, zlib, os

OUT = 'src/main/res/drawable'
SMILEYS = 'src/main/java/tv/cylenor/cxchatroom/utils/SmileyParser.java'
NAMES = ('bg_top_nav chengxing_launcher cover_show_default def_avatar default_avatar female_icon '
         'fengyun_jiangbei_01 go_er_sha_bg go_sha_bg go_yi_sha_bg ic_default_header ic_top_1_3_bg '
         'ic_top_4_10_bg img_attention_page_hint img_default img_living img_nolving jiangbei1 jiangbei4 '
         'male_icon michao_default_photo rect_gray_circle rect_red_circle titlebar_bg_gray '
         'titlebar_bg_orange top_award_man top_daren_small top_hot_man top_hot_small top_orange_small '
         'top_star top_star_small ic_hot_on ic_hot_off ic_order_on ic_order_off ic_me_on ic_me_off').split()
NAMES += ['level_yh%d' % i for i in range(1, 33)] + ['level_zb%d' % i for i in range(1, 42)]
NAMES += ['level_gz%d' % i for i in range(1, 8)] + ['level_car%d' % i for i in range(5, 12)]

ROUND = ('avatar', 'photo', 'header', 'female', 'male', 'circle', 'launcher')
WIDE = {'cover_show_default': (160, 90), 'img_default': (160, 90), 'img_attention_page_hint': (160, 86),
        'bg_top_nav': (160, 24), 'titlebar_bg_gray': (160, 24), 'titlebar_bg_orange': (160, 24),
        'go_sha_bg': (96, 32), 'go_er_sha_bg': (96, 32), 'go_yi_sha_bg': (96, 32)}


def colour(name):
    if name.endswith('_off'):                      # unselected tab icon
        return (160, 160, 160)
    h = hashlib.md5(name.encode()).digest()
    r, g, b = colorsys.hsv_to_rgb(h[0] / 255.0, 0.55 + h[1] / 1020.0, 0.75 + h[2] / 1020.0)
    return int(r * 255), int(g * 255), int(b * 255)


def png(w, h, pixel):
    raw = b''.join(b'\0' + b''.join(pixel(x, y) for x in range(w)) for y in range(h))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def write(name, w, h, rgb, round_):
    fill = bytes(rgb) + b'\xff'
    r = min(w, h) / 2.0
    inside = lambda x, y: not round_ or (x + .5 - w / 2.0) ** 2 + (y + .5 - h / 2.0) ** 2 <= r * r
    with open(os.path.join(OUT, name + '.png'), 'wb') as f:
        f.write(png(w, h, lambda x, y: fill if inside(x, y) else b'\0\0\0\0'))


def hsv(h, s, v):
    return tuple(int(c * 255) for c in colorsys.hsv_to_rgb(h, s, v))


for name in NAMES:
    w, h = WIDE.get(name, (48, 24) if name.startswith('level_') else (48, 48))
    write(name, w, h, colour(name), any(k in name for k in ROUND))

faces = re.findall(r'R\.drawable\.(face_\w+)', open(SMILEYS, encoding='utf-8').read())
for name in faces:
    d = hashlib.md5(name.encode()).digest()
    write(name, 32, 32, hsv(d[0] / 255.0, 0.5 + d[1] / 510.0, 0.8 + d[2] / 1275.0), True)
for i, ratio in enumerate((10, 20, 50, 100, 500, 1000)):
    write('zj_%d' % ratio, 48, 24, hsv(0.12, 0.3 + i * 0.14, 1.0 - i * 0.08), False)
write('fans_red', 24, 24, (229, 57, 53), True)
write('fans_gray', 24, 24, (214, 214, 214), True)
