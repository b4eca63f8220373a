#!/usr/bin/env python3
"""Stand-in for the sunrise and sunset web API that Konstans.ALAMAT_SERVER names, which can't be
reached here. GET /json?lat=..&lng=..&date=YYYY-MM-DD&formatted=0 answers
{"results": {...}, "status": "OK"}, each time computed with the standard solar-position formulas
(the sunrise equation) as an ISO 8601 instant in UTC, day_length in whole seconds; a time that the
day doesn't have (polar day or night) is null. Bad coordinates or a bad date answer HTTP 400 with an
error status and no results.

Run: python3 stubs/sunrise_server.py [port]   (127.0.0.1, port 8765 unless given)
"""
import datetime
import json
import math
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

J2000 = 2451545.0
UNIX_EPOCH_JD = 2440587.5


def _sin(deg):
    return math.sin(math.radians(deg))


def sun_times(lat, lng, date):
    """Julian dates of solar noon and of each altitude's rise and set on the given date."""
    jd_noon = UNIX_EPOCH_JD + (datetime.datetime(date.year, date.month, date.day, 12,
                               tzinfo=datetime.timezone.utc).timestamp() / 86400.0)
    n = round(jd_noon - J2000)
    mean_solar = n - lng / 360.0
    anomaly = (357.5291 + 0.98560028 * mean_solar) % 360.0
    centre = 1.9148 * _sin(anomaly) + 0.0200 * _sin(2 * anomaly) + 0.0003 * _sin(3 * anomaly)
    ecliptic = (anomaly + centre + 180.0 + 102.9372) % 360.0
    transit = J2000 + mean_solar + 0.0053 * _sin(anomaly) - 0.0069 * _sin(2 * ecliptic)
    declination = math.asin(_sin(ecliptic) * _sin(23.4397))

    def hour_angle(altitude):
        cos_w = (_sin(altitude) - math.sin(math.radians(lat)) * math.sin(declination)) / (
            math.cos(math.radians(lat)) * math.cos(declination))
        if cos_w > 1.0:   # the sun stays below this altitude all day
            return None
        if cos_w < -1.0:  # the sun stays above it all day
            return 180.0
        return math.degrees(math.acos(cos_w))

    events = {}
    for name, altitude in (("", -0.833), ("civil_twilight_", -6.0),
                           ("nautical_twilight_", -12.0), ("astronomical_twilight_", -18.0)):
        w = hour_angle(altitude)
        if w is None or w == 180.0:
            events[name] = (None, None, 0 if w is None else 86400)
        else:
            events[name] = (transit - w / 360.0, transit + w / 360.0,
                            round(2 * w / 360.0 * 86400))
    return transit, events


def iso(jd):
    if jd is None:
        return None
    instant = datetime.datetime.fromtimestamp(round((jd - UNIX_EPOCH_JD) * 86400),
                                              tz=datetime.timezone.utc)
    return instant.isoformat()


def answer(query):
    try:
        lat = float(query["lat"][0])
        lng = float(query["lng"][0])
        if not (-90.0 <= lat <= 90.0 and -180.0 <= lng <= 180.0):
            raise ValueError
    except (KeyError, ValueError):
        return 400, {"status": "INVALID_REQUEST"}
    try:
        date = datetime.date.fromisoformat(query["date"][0])
    except (KeyError, ValueError):
        return 400, {"status": "INVALID_DATE"}
    transit, events = sun_times(lat, lng, date)
    sunrise, sunset, day_length = events[""]
    results = {"sunrise": iso(sunrise), "sunset": iso(sunset), "solar_noon": iso(transit),
               "day_length": day_length}
    for name in ("civil_twilight_", "nautical_twilight_", "astronomical_twilight_"):
        results[name + "begin"] = iso(events[name][0])
        results[name + "end"] = iso(events[name][1])
    return 200, {"results": results, "status": "OK"}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        code, body = answer(parse_qs(url.query)) if url.path == "/json" else (404, {"status": "NOT_FOUND"})
        data = json.dumps(body).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
