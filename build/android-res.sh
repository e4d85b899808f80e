#!/usr/bin/env bash
# AARs -> classes + res; aapt -> resources APK + R.java (the app's module packages and each library's R).
set -euo pipefail
: "${BUILD_DIR:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}" "${MANIFEST:?}" "${RES_DIR:?}" "${R_OUT:?}" "${APK_OUT:?}"
here="$(cd "$(dirname "$0")" && pwd)"
unpacked="$BUILD_DIR/aar-unpacked"
mkdir -p "$unpacked" "$CLASSES_DIR" "$TEST_CLASSES_DIR" "$R_OUT"

# a changed set of AARs leaves stale library classes behind: start the class folders anew
stamp="$BUILD_DIR/aar-set.txt"
current="$( (ls "$BUILD_DIR/aar/main" 2>/dev/null | sed 's/^/main /'; ls "$BUILD_DIR/aar/test" 2>/dev/null | sed 's/^/test /') | sort)"
if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$current" ]; then
  rm -rf "$CLASSES_DIR" "$TEST_CLASSES_DIR" "$unpacked"
  mkdir -p "$CLASSES_DIR" "$TEST_CLASSES_DIR" "$unpacked"
  fresh=1
else
  fresh=0
fi

extract_jar() { # jar, destination, aar name
  local jar="$1" dest="$2" name="$3" tmp
  tmp="$(mktemp -d)"
  unzip -qo "$jar" -d "$tmp"
  if [ -d "$tmp/META-INF" ]; then
    for m in "$tmp"/META-INF/*.kotlin_module; do
      [ -e "$m" ] && mkdir -p "$dest/META-INF" && cp "$m" "$dest/META-INF/${name}__$(basename "$m")"
    done
    if [ -d "$tmp/META-INF/services" ]; then
      mkdir -p "$dest/META-INF/services"
      for s in "$tmp"/META-INF/services/*; do cat "$s" >> "$dest/META-INF/services/$(basename "$s")"; done
    fi
    rm -rf "$tmp/META-INF"
  fi
  # SmartRefreshLayout (kernel, classic header) is built on the support library: point it at androidx (Jetifier's job)
  case "$name" in refresh-*) python3 "$here/jetify.py" "$tmp" ;; esac
  cp -r "$tmp"/. "$dest"/
  rm -rf "$tmp"
}

res_args=()
asset_args=()
lib_dirs=()
for scope in main test; do
  dest="$CLASSES_DIR"; [ "$scope" = test ] && dest="$TEST_CLASSES_DIR"
  for aar in "$BUILD_DIR/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name="$(basename "$aar" .aar)"
    dir="$unpacked/$name"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
      # aapt 10 reads neither <id name=".."/> nor a format on android: attrs inside a styleable
      if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr )format="[^"]*" (name="android:[^"]*")#\1\2#g' \
          -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g'
      fi
      # aapt 10 rejects "@id/x" in a layout when x is first declared further down: declare it there
      if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
      fi
      [ -f "$dir/classes.jar" ] && extract_jar "$dir/classes.jar" "$dest" "$name"
      for j in "$dir"/libs/*.jar; do [ -e "$j" ] && extract_jar "$j" "$dest" "$name"; done
    elif [ "$fresh" = 1 ]; then :; fi
    if [ "$scope" = main ]; then
      [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
      [ -d "$dir/assets" ] && asset_args+=(-A "$dir/assets")
      lib_dirs+=("$dir")
    fi
  done
done
echo "$current" > "$stamp"

app_assets=()
[ -d "${ASSETS_DIR:-/nonexistent}" ] && app_assets=(-A "$ASSETS_DIR")
app_res=()
[ -d "$RES_DIR" ] && app_res=(-S "$RES_DIR")
rm -rf "$R_OUT"; mkdir -p "$R_OUT"
cmd=(aapt package -f -m --auto-add-overlay --no-version-vectors
  -M "$MANIFEST" -I "$AAPT_FRAMEWORK" "${app_res[@]}" "${res_args[@]}" "${app_assets[@]}" "${asset_args[@]}"
  -J "$R_OUT" --output-text-symbols "$BUILD_DIR" -F "$APK_OUT")
[ -n "${EXTRA_APP_PACKAGES:-}" ] && cmd+=(--extra-packages "$EXTRA_APP_PACKAGES")
printf '%q ' "${cmd[@]}" > "$BUILD_DIR/aapt-command.txt"
"${cmd[@]}"

# one small R per library package, with the app's final ids (library bytecode reads R at run time)
for dir in "${lib_dirs[@]}"; do
  [ -s "$dir/R.txt" ] || continue
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  [ -n "$pkg" ] || continue
  out="$R_OUT/$(echo "$pkg" | tr . /)"
  [ -f "$out/R.java" ] && continue
  mkdir -p "$out"
  awk -v pkg="$pkg" -f "$here/lib-r.awk" "$dir/R.txt" "$BUILD_DIR/R.txt" > "$out/R.java"
done
