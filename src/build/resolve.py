#!/usr/bin/env python3
"""Writes deps.lock: the closure of the root libraries below, resolved once the way Gradle would
(Gradle module metadata first, the POM where there is none; highest requested version wins; the
pins below win over all). Maven can't read these libraries' published POMs, so the build copies
exactly the locked artifacts instead. Run from the project's root: python3 src/build/resolve.py"""
import json, os, re, subprocess, tempfile, xml.etree.ElementTree as ET

MAIN = ["androidx.compose.material3:material3:1.3.1", "androidx.compose.material:material-icons-core:1.7.6",
        "androidx.compose.ui:ui-tooling-preview:1.7.6", "androidx.activity:activity-compose:1.9.3",
        "androidx.lifecycle:lifecycle-viewmodel-compose:2.8.7", "androidx.navigation:navigation-compose:2.8.5",
        "androidx.datastore:datastore:1.1.1", "androidx.core:core-ktx:1.13.1",
        "io.insert-koin:koin-android:4.0.4", "io.insert-koin:koin-androidx-compose:4.0.4",
        "org.jetbrains.kotlinx:kotlinx-serialization-json:1.9.0",
        "org.jetbrains.kotlinx:kotlinx-coroutines-android:1.9.0"]
# with the AARs that Robolectric (in pom.xml) asks for: Maven leaves AARs off the class path.
TEST = ["androidx.compose.ui:ui-test-junit4:1.7.6", "androidx.test:monitor:1.8.0",
        "androidx.test.espresso:espresso-idling-resource:3.7.0"]
PINS = {"androidx.compose.animation": "1.7.6", "androidx.compose.foundation": "1.7.6",
        "androidx.compose.runtime": "1.7.6", "androidx.compose.ui": "1.7.6", "androidx.compose.material": "1.7.6",
        "org.jetbrains.kotlinx:kotlinx-coroutines": "1.9.0"}
# The pom.xml brings these itself.
SKIP = re.compile(r"org\.jetbrains\.kotlin:kotlin-stdlib|junit:junit|org\.hamcrest:hamcrest-core")
REPO = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"


def vkey(v):
    return [(0, int(p), "") if p.isdigit() else (-1, 0, p) for p in re.split(r"[.\-]", v)]


def newer(a, b):
    return b is None or vkey(a) > vkey(b)


def path(g, a, v, ext):
    return f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"


def fetch(gavs):
    """Brings the .pom and .module files of the given coordinates into the local repository in one Maven call."""
    todo = [(g, a, v) for g, a, v in gavs if not os.path.exists(path(g, a, v, "pom"))]
    if not todo:
        return
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<type>{t}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                   f"</exclusion></exclusions></dependency>" for g, a, v in todo for t in ("pom", "module"))
    with tempfile.TemporaryDirectory() as d:
        with open(f"{d}/pom.xml", "w") as f:
            f.write(f"<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId>"
                    f"<version>1</version><dependencies>{deps}</dependencies></project>")
        subprocess.run(["mvn", "-q", "-B", "-fae", "-f", f"{d}/pom.xml", "dependency:resolve"],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)


def variant(doc):
    best = None
    for v in doc["variants"]:
        at = v.get("attributes", {})
        if at.get("org.gradle.category") != "library" or at.get("org.gradle.usage") != "java-runtime" \
                or at.get("com.android.build.api.attributes.BuildTypeAttr", "release") != "release":
            continue
        rank = {"androidJvm": 0, "jvm": 1, None: 2}.get(at.get("org.jetbrains.kotlin.platform.type"))
        if rank is not None and (best is None or rank < best[0]):
            best = (rank, v)
    return best[1]


def pom(g, a, v):
    """Dependencies and packaging from a POM, with properties of it and its parents."""
    root = ET.parse(path(g, a, v, "pom")).getroot()
    props = {"project.version": v, "project.groupId": g}
    parent = root.find(NS + "parent")
    if parent is not None:
        pg, pa, pv = (parent.findtext(NS + t) for t in ("groupId", "artifactId", "version"))
        props["project.parent.version"] = pv
        fetch([(pg, pa, pv)])
        for p in ET.parse(path(pg, pa, pv, "pom")).getroot().findall(f"{NS}properties/*"):
            props[p.tag[len(NS):]] = p.text
    for p in root.findall(f"{NS}properties/*"):
        props[p.tag[len(NS):]] = p.text
    sub = lambda s: re.sub(r"\$\{([^}]+)}", lambda m: props.get(m.group(1), m.group(0)), s or "")
    deps = []
    for d in root.findall(f"{NS}dependencies/{NS}dependency"):
        if d.findtext(NS + "scope", "compile") in ("compile", "runtime") and d.findtext(NS + "optional") != "true":
            deps.append((sub(d.findtext(NS + "groupId")), sub(d.findtext(NS + "artifactId")),
                         sub(d.findtext(NS + "version")).strip("[]").split(",")[0]))
    ext = root.findtext(NS + "packaging", "jar")
    return deps, [], ("jar" if ext in ("bundle", "pom") else ext), ext == "pom"


cache = {}


def node(g, a, v):
    """(dependencies, constraints, artifact type, whether it only points elsewhere) of one coordinate."""
    if (g, a, v) not in cache:
        if not os.path.exists(path(g, a, v, "module")):
            cache[g, a, v] = pom(g, a, v)
        else:
            var = variant(json.load(open(path(g, a, v, "module"))))
            ver = lambda d: d["version"].get("strictly") or d["version"].get("requires") or d["version"].get("prefers")
            deps = [(d["group"], d["module"], ver(d)) for d in var.get("dependencies", []) if "version" in d]
            cons = [(d["group"], d["module"], ver(d)) for d in var.get("dependencyConstraints", []) if "version" in d]
            at = var.get("available-at")
            if at:
                deps.append((at["group"], at["module"], at["version"]))
            files = [f["name"] for f in var.get("files", [])]
            cache[g, a, v] = deps, cons, files[0].rsplit(".", 1)[1] if files else "jar", bool(at) or not files
    return cache[g, a, v]


def pinned(g, a, v):
    return next((pin for key, pin in PINS.items() if f"{g}:{a}".startswith(key + (":" if ":" not in key else ""))), v)


def resolve(roots, want):
    """Raises want (group:artifact -> version) to the closure of roots; returns the coordinates reached."""
    while True:
        changed, cons = False, {}
        reached, frontier = set(), [tuple(r.split(":")) for r in roots]
        while frontier:
            frontier = [(g, a, pinned(g, a, v)) for g, a, v in frontier if not SKIP.match(f"{g}:{a}")]
            for g, a, v in frontier:
                if newer(v, want.get(f"{g}:{a}")):
                    want[f"{g}:{a}"], changed = v, True
            fetch([(g, a, want[f"{g}:{a}"]) for g, a, v in frontier])
            nxt = []
            for g, a, v in frontier:
                ga = f"{g}:{a}"
                if ga in reached:
                    continue
                reached.add(ga)
                deps, constraints, _, _ = node(g, a, want[ga])
                nxt += deps
                for cg, ca, cv in constraints:
                    if newer(cv, cons.get(f"{cg}:{ca}")):
                        cons[f"{cg}:{ca}"] = cv
            frontier = nxt
        for ga, cv in cons.items():
            if ga in want and newer(pinned(*ga.split(":"), cv), want[ga]):
                want[ga], changed = pinned(*ga.split(":"), cv), True
        if not changed:
            return reached


want = {}
main = resolve(MAIN, want)
test = resolve(MAIN + TEST, want) - main
with open("deps.lock", "w") as out:
    out.write("# group:artifact:version:type:scope, written by src/build/resolve.py\n")
    for ga in sorted(main | test):
        g, a = ga.split(":")
        _, _, ext, alias = node(g, a, want[ga])
        if not alias:
            out.write(f"{ga}:{want[ga]}:{ext}:{'test' if ga in test else 'main'}\n")
