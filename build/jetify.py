#!/usr/bin/env python3
"""Points a support-library build's classes at the androidx classes the app has, as Jetifier does
in a Gradle build: rewrites the class names in each .class file's constant pool under the folder given.
Only the support classes SmartRefreshLayout's kernel and classic header name are mapped."""
import os
import re
import struct
import sys

MAP = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/content/", "androidx/core/content/"),
    ("android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"),
    ("android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"),
    ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
]
PATTERN = re.compile(b"|".join(re.escape(old.encode()) for old, _ in MAP))
NEW = {old.encode(): new.encode() for old, new in MAP}
# constant pool entry sizes after the tag byte (Utf8, tag 1, is read by its length)
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    count = struct.unpack_from(">H", data, 8)[0]
    out, pos, index = [data[:10]], 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack_from(">H", data, pos + 1)[0]
            text = PATTERN.sub(lambda m: NEW[m.group(0)], data[pos + 3:pos + 3 + length])
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)


for root, _, files in os.walk(sys.argv[1]):
    for name in files:
        if name.endswith(".class"):
            path = os.path.join(root, name)
            with open(path, "rb") as f:
                data = f.read()
            if PATTERN.search(data):
                with open(path, "wb") as f:
                    f.write(rewrite(data))
