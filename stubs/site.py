#!/usr/bin/env python3
"""Stand-in for the site's HTTP API, which can't be reached here.

It serves the two endpoints that the app reads, from a data file read on each request:
  /api/v1/tips?date=yyyyMMdd&tz=ZONE&of=dec|fra|ame  the games of that date, in Game's JSON fields
  /liveresult?day=N                                  the live results of the games N days from today
The data file gives each game by day offset from today and kick-off time, with decimal odds.

Usage: python3 stubs/site.py [PORT [DATA]]  (PORT 0 takes a free one; the port is printed first)
"""
import datetime
import fractions
import json
import os
import sys
import zoneinfo
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
DATA = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(os.path.abspath(__file__)), 'games.json')


def zone(name):
    try:
        return zoneinfo.ZoneInfo(name)
    except (ValueError, zoneinfo.ZoneInfoNotFoundError):
        return datetime.timezone.utc


def odd(value, code):
    """One decimal odd in the asked format: fractional (fra), American (ame) or decimal."""
    if code == 'fra':
        win = fractions.Fraction(str(value)) - 1
        return f'{win.numerator}/{win.denominator}'
    if code == 'ame':
        return f'+{round((value - 1) * 100)}' if value >= 2 else f'-{round(100 / (value - 1))}'
    return f'{value:.2f}'


def tips(games, query):
    tz = zone(query.get('tz', ['UTC'])[0])
    today = datetime.datetime.now(tz).date()
    date = datetime.datetime.strptime(query['date'][0], '%Y%m%d').date() if 'date' in query else today
    code = query.get('of', ['dec'])[0]
    out = []
    for entry in games:
        if entry['day'] != (date - today).days:
            continue
        game = {k: v for k, v in entry.items() if k not in ('day', 'time', 'odds', 'live')}
        kickoff = datetime.time.fromisoformat(entry['time'])
        game['date'] = datetime.datetime.combine(date, kickoff, tz).isoformat(timespec='seconds')
        if 'odds' in entry:
            game['odd1'], game['oddX'], game['odd2'] = entry['odds']
            game['odds'] = {k: odd(v, code) for k, v in zip(('odd1', 'oddX', 'odd2'), entry['odds'])}
        if 'live' in entry:
            game['live'] = '|'.join(str(v) for v in entry['live'])
        out.append(game)
    return out


def live(games, query):
    day = int(query.get('day', ['0'])[0])
    return [{'id': g['id'], 'hs': g['live'][0], 'as': g['live'][1], 'st': g['live'][2]}
            for g in games if g['day'] == day and 'live' in g]


class Handler(BaseHTTPRequestHandler):
    ROUTES = {'/api/v1/tips': tips, '/liveresult': live}

    def do_GET(self):
        url = urlparse(self.path)
        route = self.ROUTES.get(url.path.rstrip('/'))
        if route is None:
            self.send_error(404)
            return
        with open(DATA, encoding='utf-8') as f:
            games = json.load(f)['games']
        body = json.dumps(route(games, parse_qs(url.query))).encode()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, format, *args):
        pass


if __name__ == '__main__':
    server = ThreadingHTTPServer(('127.0.0.1', PORT), Handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()
