#!/bin/sh
# Packages src/main/AndroidManifest.xml and src/main/res into target/resources.ap_,
# each resource pinned by public.xml at the id that R.java gives it. $1: aapt's framework jar.
set -e
mkdir -p target/ids/values
awk 'BEGIN { print "<resources>" }
  /class [a-z]+ \{/ { type = $5 }
  /static int/ { split($4, f, "[=;]"); name = f[1]; if (type == "style") gsub("_", ".", name)
    printf "<public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name, f[2] }
  END { print "</resources>" }' src/main/java/com/caldavex/erppro/R.java > target/ids/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/ids --auto-add-overlay \
  -I "$1" -F target/resources.ap_
