#!/usr/bin/env python3
"""Writes the placeholder PNGs for the drawables that the chat-room code sets (the real art is not in
the tree): the smiley faces of SmileyParser (a circle each, its colour taken from the name), the
prize badges of PrizeGiftAdapter (a bar each, from light to deep as the ratio grows) and the fans
rank badges of FansAdapter (a red and a grey circle).
Run from the project root: python3 scripts/room-placeholders.py"""
import colorsys, hashlib, os, re, struct, zlib

OUT = 'src/main/res/drawable'
SMILEYS = 'src/main/java/tv/cylenor/cxchatroom/utils/SmileyParser.java'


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


faces = re.findall(r'R\.drawable\.(face_\w+)', open(SMILEYS, encoding='utf-8').read())
for name in faces:
    d = hashlib.md5(name.encode()).digest()
    write(name, 32, 32, hsv(d[0] / 255.0, 0.5 + d[1] / 510.0, 0.8 + d[2] / 1275.0), True)
for i, ratio in enumerate((10, 20, 50, 100, 500, 1000)):
    write('zj_%d' % ratio, 48, 24, hsv(0.12, 0.3 + i * 0.14, 1.0 - i * 0.08), False)
write('fans_red', 24, 24, (229, 57, 53), True)
write('fans_gray', 24, 24, (214, 214, 214), True)
