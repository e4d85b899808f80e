# Writes a library's R.java: the names in its own R.txt (first file) with the app's ids (second file, aapt's R.txt).
FNR == NR { want[$2 " " $3] = 1; next }
{
  key = $2 " " $3
  if (!(key in want)) next
  type = $2
  if (!(type in seen)) { seen[type] = 1; order[++n] = type }
  line = $0
  sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", line)
  if ($1 == "int[]") body[type] = body[type] "    public static final int[] " $3 " = " line ";\n"
  else body[type] = body[type] "    public static final int " $3 " = " line ";\n"
}
END {
  print "package " pkg ";"
  print ""
  print "public final class R {"
  for (i = 1; i <= n; i++) {
    t = order[i]
    print "  public static final class " t " {"
    printf "%s", body[t]
    print "  }"
  }
  print "}"
}
