#!/usr/bin/env python3
"""Writes the placeholder PNGs for the drawables that the app module's code names (the real art is
not in the tree): one flat shape each, a circle for avatars and round icons, a rectangle otherwise,
in a colour taken from the name so that different pictures look different.
Run from the project root: python3 scripts/placeholders.py"""
import hashlib, colorsys, struct, zlib, os

OUT = 'src/main/res/drawable'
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


for name in NAMES:
    w, h = WIDE.get(name, (48, 24) if name.startswith('level_') else (48, 48))
    fill = bytes(colour(name)) + b'\xff'
    if any(k in name for k in ROUND):
        r = min(w, h) / 2.0
        pixel = lambda x, y: fill if (x + .5 - w / 2.0) ** 2 + (y + .5 - h / 2.0) ** 2 <= r * r else b'\0\0\0\0'
    else:
        pixel = lambda x, y: fill
    with open(os.path.join(OUT, name + '.png'), 'wb') as f:
        f.write(png(w, h, pixel))
