#!/usr/bin/env bash
# Run by Maven at generate-sources. Unpacks the AARs that copy-dependencies left in target/aars,
# puts their classes on the class paths (test-only ones on the test class path) and compiles
# src/main/res, src/main/assets and the AARs' resources with Debian's aapt into R.java and the
# resource package that Robolectric loads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar" "$T/public-res" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/public-res/values" "$T/generated-sources/r"

res=()
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$T/aar/$name"
    out="$T/classes"
    case "$name" in monitor-*|espresso-*) out="$T/test-classes" ;; esac
    unzip -qo "$T/aar/$name/classes.jar" -d "$out"
    if [ -d "$T/aar/$name/res" ]; then res+=(-S "$T/aar/$name/res"); fi
done

# src/main/java/androidx/core/R.java is androidx.core's R: pin its ids in the resource table
# (aapt refuses to pin attrs, and styleables are not resources). Style names take dots for
# R's underscores; ids are declared too, since aapt pins no id that only a layout makes.
awk '
    /static final class/ { type = $5 }
    /static final int [a-zA-Z_0-9]+ = [0-9]+;/ && type != "attr" && type != "styleable" {
        name = $5; sub(";", "", $7)
        if (type == "style") gsub("_", ".", name)
        if (type == "id") printf "    <item type=\"id\" name=\"%s\"/>\n", name
        printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, $7
    }
    BEGIN { print "<resources>" } END { print "</resources>" }
' src/main/java/androidx/core/R.java > "$T/public-res/values/public.xml"

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res -S "$T/public-res" "${res[@]}" \
    -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages androidx.appcompat:androidx.recyclerview:androidx.coordinatorlayout \
    -J "$T/generated-sources/r" \
    -F "$T/resources.ap_"
