/*
 * Serves the astrology requests under the route "v1" by joining the path segments and sending each
 * one to a panchang, choghadiya, daily or monthly builder, which returns JSON with status 200. An
 * unknown path gets 404. Place reads the date, lat, lon and tzone form values and answers 400 when
 * one is missing or malformed, or when the latitude is beyond 66 degrees. Sun and Moon longitudes
 * come from short periodic series and are made sidereal by subtracting a drifting ayanamsa; rises
 * and sets are found by scanning the altitude in ten-minute steps and bisecting, and tithi,
 * nakshatra, yoga and karana ends are found the same way by searching for angle crossings. The
 * daily and monthly predictions take the house the Moon or Sun occupies, counted from the
 * requested sign, and pick fixed texts by rating that house as favourable, mixed or demanding.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.util.Locale;
import java.util.Map;
import java.util.function.DoubleUnaryOperator;

/**
 * Stand-in for the outside astrology API that panchang/service/APIController calls (its base URL is
 * "{FINDPANDITJI_API}v1", so every path arrives under the route "v1"). It answers the four paths the
 * app posts to, from the form values sent (day, month, year, hour, min, lat, lon, tzone), with a small
 * ephemeris of its own (the Sun's and the Moon's main periodic terms, Lahiri ayanamsa):
 * <ul>
 * <li>advanced_panchang/sunrise: the panchang of the date and place, at sunrise;</li>
 * <li>chaughadiya_muhurta: the eight day and eight night choghadiya periods;</li>
 * <li>sun_sign_prediction/daily[/previous|/next]/{sign}: a day's prediction from the Moon's transit house
 * counted from the sign;</li>
 * <li>horoscope_prediction/monthly/{sign}: the month's prediction from the Sun's transit house and the
 * month's full and new moon.</li>
 * </ul>
 * Wrong input (a missing or bad value, an unknown sign or path) gets HTTP 400.
 */
final class AstrologyApi implements Api.Feature {

    static final String[] SIGNS = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio",
            "Sagittarius", "Capricorn", "Aquarius", "Pisces"};
    private static final String[] TITHIS = {"Pratipada", "Dwitiya", "Tritiya", "Chaturthi", "Panchami", "Shashthi",
            "Saptami", "Ashtami", "Navami", "Dashami", "Ekadashi", "Dwadashi", "Trayodashi", "Chaturdashi", "Purnima"};
    private static final String[] NAKSHATRAS = {"Ashwini", "Bharani", "Krittika", "Rohini", "Mrigashira", "Ardra",
            "Punarvasu", "Pushya", "Ashlesha", "Magha", "Purva Phalguni", "Uttara Phalguni", "Hasta", "Chitra", "Swati",
            "Vishakha", "Anuradha", "Jyeshtha", "Mula", "Purva Ashadha", "Uttara Ashadha", "Shravana", "Dhanishta",
            "Shatabhisha", "Purva Bhadrapada", "Uttara Bhadrapada", "Revati"};
    private static final String[] YOGAS = {"Vishkambha", "Priti", "Ayushman", "Saubhagya", "Shobhana", "Atiganda",
            "Sukarma", "Dhriti", "Shula", "Ganda", "Vriddhi", "Dhruva", "Vyaghata", "Harshana", "Vajra", "Siddhi",
            "Vyatipata", "Variyana", "Parigha", "Shiva", "Siddha", "Sadhya", "Shubha", "Shukla", "Brahma", "Indra",
            "Vaidhriti"};
    private static final String[] KARANAS = {"Bava", "Balava", "Kaulava", "Taitila", "Garaja", "Vanija", "Vishti"};
    private static final String[] MONTHS = {"Chaitra", "Vaishakha", "Jyeshtha", "Ashadha", "Shravana", "Bhadrapada",
            "Ashwin", "Kartika", "Margashirsha", "Pausha", "Magha", "Phalguna"};
    private static final String[] RITUS = {"Vasant", "Grishma", "Varsha", "Sharad", "Hemant", "Shishir"};
    private static final String[] SEASONS = {"Spring", "Summer", "Autumn", "Winter"};
    private static final String[] DIRECTIONS = {"East", "South", "West", "North"};
    /** Choghadiya names in the order a day's periods follow each other (a night's go two back). */
    private static final String[] CHOGHADIYA = {"Udveg", "Char", "Labh", "Amrit", "Kaal", "Shubh", "Rog"};
    /** Index into CHOGHADIYA of the first day and first night period, Sunday first. */
    private static final int[] DAY_START = {0, 3, 6, 2, 5, 1, 4};
    private static final int[] NIGHT_START = {5, 1, 4, 0, 3, 6, 2};
    /** Which eighth of the daytime (1-8) is Rahu kaal, Yamaghanta and Gulik kaal, Sunday first. */
    private static final int[] RAHU = {8, 2, 7, 5, 6, 4, 3};
    private static final int[] YAMA = {5, 4, 3, 2, 1, 7, 6};
    private static final int[] GULIK = {7, 6, 5, 4, 3, 2, 1};
    /** Disha shool by weekday, Sunday first. */
    private static final String[] DISHA_SHOOL = {"West", "East", "North", "North", "South", "West", "East"};
    private static final String[] HOUSES = {"self and confidence", "money and family", "courage and short journeys",
            "home and peace of mind", "children and creativity", "health and daily work", "partners",
            "hidden matters and change", "fortune and elders' blessings", "career and standing", "gains and friends",
            "expenses and rest"};
    private static final String[] COLOURS = {"orange", "white", "red", "green", "yellow", "pink", "blue"};
    /** Daily texts per category: for a favourable, a mixed and a difficult transit. */
    private static final String[][] DAILY = {
            {"Warm words bring you closer to the people you love.", "Listen more than you speak at home today.",
                    "Keep calm in family talks; old issues may come up."},
            {"Work goes smoothly and your effort is noticed.", "Finish pending tasks before starting anything new.",
                    "Double-check papers and promises at work."},
            {"You feel energetic; a walk or yoga keeps it that way.", "Eat on time and do not skip rest.",
                    "Take care of your sleep and avoid heavy food."},
            {"You feel cheerful and sure of yourself.", "Moods change quickly; give yourself quiet time.",
                    "Do not let small worries grow; share them with a friend."},
            {"A short trip goes well and may bring good news.", "Travel only if needed and plan ahead.",
                    "Postpone long journeys if you can."},
    };
    private static final String[] LEVEL = {"favourable", "mixed", "demanding"};

    @Override
    public void register(Map<String, Api.Handler> routes) {
        routes.put("v1", this::answer);
    }

    private Api.Answer answer(Api.Request request) {
        String path = String.join("/", request.segments);
        JsonObject data;
        if (path.equals("advanced_panchang/sunrise")) {
            data = panchang(Place.of(request));
        } else if (path.equals("chaughadiya_muhurta")) {
            data = choghadiya(Place.of(request));
        } else if (path.startsWith("sun_sign_prediction/daily/")) {
            String rest = path.substring("sun_sign_prediction/daily/".length());
            int shift = rest.startsWith("previous/") ? -1 : rest.startsWith("next/") ? 1 : 0;
            data = daily(sign(rest.substring(rest.indexOf('/') + 1)), today(request).plusDays(shift), tzone(request));
        } else if (path.startsWith("horoscope_prediction/monthly/")) {
            data = monthly(sign(path.substring("horoscope_prediction/monthly/".length())), today(request), tzone(request));
        } else {
            throw new Api.HttpError(404, "No such astrology request: " + path);
        }
        return Api.Answer.json(200, data);
    }

    // ----- panchang -----

    /** The date, place and time zone a request names. */
    static final class Place {
        final LocalDate date;
        final double lat;
        final double lon;
        final double tzone;

        Place(LocalDate date, double lat, double lon, double tzone) {
            this.date = date;
            this.lat = lat;
            this.lon = lon;
            this.tzone = tzone;
        }

        static Place of(Api.Request request) {
            try {
                LocalDate date = LocalDate.of(Integer.parseInt(request.text("year")),
                        Integer.parseInt(request.text("month")), Integer.parseInt(request.text("day")));
                double lat = Double.parseDouble(request.text("lat"));
                double lon = Double.parseDouble(request.text("lon"));
                if (Math.abs(lat) > 66 || Math.abs(lon) > 180) {
                    throw new Api.HttpError(400, "The place must lie between the polar circles");
                }
                return new Place(date, lat, lon, Double.parseDouble(request.text("tzone")));
            } catch (RuntimeException e) {
                if (e instanceof Api.HttpError) {
                    throw e;
                }
                throw new Api.HttpError(400, "day, month, year, lat, lon and tzone are required");
            }
        }

        /** Julian day of the place's local midnight starting the date. */
        double midnight() {
            return julianDay(date) - tzone / 24;
        }

        /** The first rise or set of the body after local midnight, searched over the next `hours`. */
        double event(boolean sun, boolean rise, double from, double hours) {
            double h0 = sun ? -0.833 : 0.125;
            DoubleUnaryOperator altitude = jd -> altitude(sun, jd, lat, lon) - h0;
            double step = 10.0 / 1440;
            for (double t = from; t < from + hours / 24; t += step) {
                double a = altitude.applyAsDouble(t);
                double b = altitude.applyAsDouble(t + step);
                if (rise ? a < 0 && b >= 0 : a >= 0 && b < 0) {
                    return bisect(altitude, t, t + step, rise);
                }
            }
            return Double.NaN;
        }

        /** Local clock time "HH:mm:ss" of a Julian day, hours past midnight counting on past 24. */
        String time(double jd) {
            if (Double.isNaN(jd)) {
                return "--";
            }
            long seconds = Math.round((jd - midnight()) * 86400);
            return String.format(Locale.ROOT, "%02d:%02d:%02d", (seconds / 3600) % 24, (seconds / 60) % 60, seconds % 60);
        }

        JsonObject endTime(double jd) {
            long seconds = Math.round((jd - midnight()) * 86400);
            JsonObject end = new JsonObject();
            end.addProperty("hour", seconds / 3600);
            end.addProperty("minute", (seconds / 60) % 60);
            end.addProperty("second", seconds % 60);
            return end;
        }

        JsonObject span(double start, double end) {
            JsonObject span = new JsonObject();
            span.addProperty("start", time(start));
            span.addProperty("end", time(end));
            return span;
        }
    }

    private JsonObject panchang(Place place) {
        double midnight = place.midnight();
        double sunrise = place.event(true, true, midnight, 24);
        double sunset = place.event(true, false, midnight, 24);
        double t = sunrise;
        int weekday = place.date.getDayOfWeek().getValue() % 7;

        double elongation = elongation(t);
        int tithi = (int) (elongation / 12) + 1;
        double moon = sidereal(moonLongitude(t), t);
        double sun = sidereal(sunLongitude(t), t);
        int nakshatra = (int) (moon / (360.0 / 27));
        int yoga = (int) (norm(moon + sun) / (360.0 / 27));
        int half = (int) (elongation / 6);

        JsonObject data = new JsonObject();
        data.addProperty("day", place.date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        data.addProperty("sunrise", place.time(sunrise));
        data.addProperty("sunset", place.time(sunset));
        data.addProperty("moonrise", place.time(place.event(false, true, midnight, 24)));
        data.addProperty("moonset", place.time(place.event(false, false, midnight, 24)));

        JsonObject details = new JsonObject();
        details.addProperty("tithi_number", tithi);
        details.addProperty("tithi_name", tithi == 30 ? "Amavasya" : TITHIS[(tithi - 1) % 15]);
        details.addProperty("special", special(tithi));
        data.add("tithi", part(details, place.endTime(next(AstrologyApi::elongation, t, 12))));

        details = new JsonObject();
        details.addProperty("nak_number", nakshatra + 1);
        details.addProperty("nak_name", NAKSHATRAS[nakshatra]);
        data.add("nakshatra", part(details, place.endTime(next(jd -> sidereal(moonLongitude(jd), jd), t, 360.0 / 27))));

        details = new JsonObject();
        details.addProperty("yog_number", yoga + 1);
        details.addProperty("yog_name", YOGAS[yoga]);
        data.add("yog", part(details, place.endTime(next(jd -> norm(sidereal(moonLongitude(jd), jd)
                + sidereal(sunLongitude(jd), jd)), t, 360.0 / 27))));

        details = new JsonObject();
        details.addProperty("karan_number", half + 1);
        details.addProperty("karan_name", karana(half));
        data.add("karan", part(details, place.endTime(next(AstrologyApi::elongation, t, 6))));

        // The amanta month is named by the Sun's sign at the new moon that began it; the purnimanta
        // month runs a fortnight ahead of it in the dark half.
        double newMoon = previous(AstrologyApi::elongation, t);
        int amanta = ((int) (sidereal(sunLongitude(newMoon), newMoon) / 30) + 1) % 12;
        int purnimanta = tithi > 15 ? (amanta + 1) % 12 : amanta;
        JsonObject maah = new JsonObject();
        maah.addProperty("adhik_status", false);
        maah.addProperty("amanta", MONTHS[amanta]);
        maah.addProperty("amanta_id", amanta + 1);
        maah.addProperty("purnimanta", MONTHS[purnimanta]);
        maah.addProperty("purnimanta_id", purnimanta + 1);
        data.add("hindu_maah", maah);
        data.addProperty("paksha", tithi <= 15 ? "Shukla Paksha" : "Krishna Paksha");

        int sunSign = (int) (sun / 30);
        int moonSign = (int) (moon / 30);
        double tropicalSun = sunLongitude(t);
        data.addProperty("ritu", RITUS[((sunSign + 1) % 12) / 2]);
        data.addProperty("season", SEASONS[(int) (tropicalSun / 90)]);
        data.addProperty("sun_sign", SIGNS[sunSign]);
        data.addProperty("moon_sign", SIGNS[moonSign]);
        data.addProperty("ayana", tropicalSun >= 90 && tropicalSun < 270 ? "Dakshinayana" : "Uttarayana");
        // The Vikram era turns at Chaitra; before it (Pausha to Phalguna early in the year) it is one less.
        int vikram = place.date.getYear() + (place.date.getMonthValue() <= 4 && amanta >= 9 ? 56 : 57);
        data.addProperty("vikram_samvat", vikram);
        data.addProperty("shaka_samvat", vikram - 135);
        data.addProperty("disha_shool", DISHA_SHOOL[weekday]);
        data.addProperty("moon_nivas", DIRECTIONS[moonSign % 4]);

        double day = sunset - sunrise;
        data.add("abhijit_muhurta", place.span(sunrise + day * 7 / 15, sunrise + day * 8 / 15));
        data.add("rahukaal", place.span(sunrise + day * (RAHU[weekday] - 1) / 8, sunrise + day * RAHU[weekday] / 8));
        data.add("guliKaal", place.span(sunrise + day * (GULIK[weekday] - 1) / 8, sunrise + day * GULIK[weekday] / 8));
        data.add("yamghant_kaal", place.span(sunrise + day * (YAMA[weekday] - 1) / 8, sunrise + day * YAMA[weekday] / 8));
        return data;
    }

    private static JsonObject part(JsonObject details, JsonObject endTime) {
        JsonObject part = new JsonObject();
        part.add("details", details);
        part.add("end_time", endTime);
        return part;
    }

    private static String special(int tithi) {
        switch (tithi) {
            case 4:
                return "Vinayaka Chaturthi";
            case 11:
            case 26:
                return "Ekadashi vrat";
            case 13:
            case 28:
                return "Pradosh vrat";
            case 15:
                return "Purnima";
            case 19:
                return "Sankashti Chaturthi";
            case 29:
                return "Masik Shivaratri";
            case 30:
                return "Amavasya";
            default:
                return "";
        }
    }

    /** Karana of the half-tithi (0-59): Kimstughna, then the seven movable ones eight times, then three fixed. */
    private static String karana(int half) {
        if (half == 0) {
            return "Kimstughna";
        }
        if (half >= 57) {
            return new String[]{"Shakuni", "Chatushpada", "Naga"}[half - 57];
        }
        return KARANAS[(half - 1) % 7];
    }

    private JsonObject choghadiya(Place place) {
        double midnight = place.midnight();
        double sunrise = place.event(true, true, midnight, 24);
        double sunset = place.event(true, false, midnight, 24);
        double nextSunrise = place.event(true, true, midnight + 1, 24);
        int weekday = place.date.getDayOfWeek().getValue() % 7;
        JsonObject data = new JsonObject();
        data.add("day", periods(place, sunrise, sunset, DAY_START[weekday], 1));
        data.add("night", periods(place, sunset, nextSunrise, NIGHT_START[weekday], 5));
        return data;
    }

    private static JsonArray periods(Place place, double start, double end, int first, int step) {
        JsonArray periods = new JsonArray();
        for (int i = 0; i < 8; i++) {
            JsonObject period = new JsonObject();
            period.addProperty("muhurta", CHOGHADIYA[(first + i * step) % 7]);
            period.addProperty("time", place.time(start + (end - start) * i / 8) + " - "
                    + place.time(start + (end - start) * (i + 1) / 8));
            periods.add(period);
        }
        return periods;
    }

    // ----- horoscope -----

    private static int sign(String name) {
        for (int i = 0; i < SIGNS.length; i++) {
            if (SIGNS[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        throw new Api.HttpError(400, "Unknown sun sign: " + name);
    }

    /** The time zone the request names (tzone, in hours). */
    private static double tzone(Api.Request request) {
        try {
            return Double.parseDouble(request.text("tzone"));
        } catch (NumberFormatException e) {
            throw new Api.HttpError(400, "tzone is required");
        }
    }

    /** Today in the request's time zone. */
    private static LocalDate today(Api.Request request) {
        return ZonedDateTime.now(ZoneOffset.ofTotalSeconds((int) Math.round(tzone(request) * 3600))).toLocalDate();
    }

    /** 0 favourable, 1 mixed, 2 demanding: the classical reading of a transit through the house. */
    private static int level(int house) {
        switch (house) {
            case 1:
            case 3:
            case 6:
            case 7:
            case 10:
            case 11:
                return 0;
            case 2:
            case 5:
            case 9:
                return 1;
            default:
                return 2;
        }
    }

    private static int house(double siderealLongitude, int sign) {
        return ((int) (siderealLongitude / 30) - sign + 12) % 12 + 1;
    }

    private JsonObject daily(int sign, LocalDate date, double tzone) {
        double noon = julianDay(date) + 0.5 - tzone / 24;
        int house = house(sidereal(moonLongitude(noon), noon), sign);
        int level = level(house);
        JsonObject prediction = new JsonObject();
        prediction.addProperty("personal_life", "The Moon moves through your " + ordinal(house) + " house of "
                + HOUSES[house - 1] + ". " + DAILY[0][level]);
        prediction.addProperty("profession", DAILY[1][level]);
        prediction.addProperty("health", DAILY[2][level]);
        prediction.addProperty("emotions", DAILY[3][level]);
        prediction.addProperty("travel", DAILY[4][level]);
        int weekday = date.getDayOfWeek().getValue() % 7;
        prediction.addProperty("luck", "Lucky colour: " + COLOURS[weekday] + ". Lucky number: "
                + ((date.getDayOfMonth() + sign) % 9 + 1) + ".");
        JsonObject data = new JsonObject();
        data.addProperty("status", true);
        data.addProperty("sun_sign", SIGNS[sign]);
        data.addProperty("prediction_date", String.format(Locale.ROOT, "%02d-%02d-%d",
                date.getDayOfMonth(), date.getMonthValue(), date.getYear()));
        data.add("prediction", prediction);
        return data;
    }

    private JsonObject monthly(int sign, LocalDate today, double tzone) {
        LocalDate first = today.withDayOfMonth(1);
        double start = julianDay(first) - tzone / 24;
        double end = julianDay(first.plusMonths(1)) - tzone / 24;
        double middle = (start + end) / 2;
        int sunHouse = house(sidereal(sunLongitude(middle), middle), sign);
        JsonArray prediction = new JsonArray();
        prediction.add("The Sun moves through your " + ordinal(sunHouse) + " house of " + HOUSES[sunHouse - 1]
                + " this month, a " + LEVEL[level(sunHouse)] + " time for it.");
        // The month's full moons (elongation 180) and new moons (elongation 0), in order.
        for (double t = start; t < end; t += 1) {
            for (int target = 0; target <= 180; target += 180) {
                final double aim = target;
                DoubleUnaryOperator g = jd -> norm180(elongation(jd) - aim);
                double at = g.applyAsDouble(t) < 0 && g.applyAsDouble(t + 1) >= 0 ? bisect(g, t, t + 1, true) : end;
                if (at < end) {
                    int house = house(sidereal(moonLongitude(at), at), sign);
                    LocalDate day = LocalDate.ofEpochDay((long) Math.floor(at + tzone / 24 - 2440587.5));
                    prediction.add((target == 180 ? "The full moon" : "The new moon") + " of " + day.getDayOfMonth()
                            + " " + day.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " falls in your "
                            + ordinal(house) + " house of " + HOUSES[house - 1] + ": "
                            + (target == 180 ? "finish what you began there." : "a good time to begin anew there."));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", true);
        data.addProperty("sun_sign", SIGNS[sign]);
        data.addProperty("prediction_month", today.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        data.add("prediction", prediction);
        return data;
    }

    private static String ordinal(int n) {
        return n + (n == 1 ? "st" : n == 2 ? "nd" : n == 3 ? "rd" : "th");
    }

    // ----- ephemeris -----

    static double julianDay(LocalDate date) {
        return date.toEpochDay() + 2440587.5;
    }

    private static double norm(double degrees) {
        return ((degrees % 360) + 360) % 360;
    }

    private static double norm180(double degrees) {
        double d = norm(degrees);
        return d >= 180 ? d - 360 : d;
    }

    private static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double cos(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }

    /** Apparent tropical longitude of the Sun, in degrees. */
    static double sunLongitude(double jd) {
        double t = (jd - 2451545.0) / 36525;
        double l0 = 280.46646 + 36000.76983 * t;
        double m = 357.52911 + 35999.05029 * t;
        double c = (1.914602 - 0.004817 * t) * sin(m) + (0.019993 - 0.000101 * t) * sin(2 * m) + 0.000289 * sin(3 * m);
        return norm(l0 + c - 0.00569 - 0.00478 * sin(125.04 - 1934.136 * t));
    }

    /** The Moon's main periodic terms: {longitude, latitude}, tropical, in degrees. */
    static double[] moon(double jd) {
        double t = (jd - 2451545.0) / 36525;
        double l = 218.3164477 + 481267.88123421 * t;
        double d = 297.8501921 + 445267.1114034 * t;
        double m = 357.5291092 + 35999.0502909 * t;
        double mm = 134.9633964 + 477198.8675055 * t;
        double f = 93.2720950 + 483202.0175233 * t;
        double lon = l + 6.288774 * sin(mm) + 1.274027 * sin(2 * d - mm) + 0.658314 * sin(2 * d)
                + 0.213618 * sin(2 * mm) - 0.185116 * sin(m) - 0.114332 * sin(2 * f)
                + 0.058793 * sin(2 * d - 2 * mm) + 0.057066 * sin(2 * d - m - mm) + 0.053322 * sin(2 * d + mm)
                + 0.045758 * sin(2 * d - m) - 0.040923 * sin(m - mm) - 0.034720 * sin(d) - 0.030383 * sin(m + mm);
        double lat = 5.128122 * sin(f) + 0.280602 * sin(mm + f) + 0.277693 * sin(mm - f)
                + 0.173237 * sin(2 * d - f) + 0.055413 * sin(2 * d - mm + f) + 0.046271 * sin(2 * d - mm - f);
        return new double[]{norm(lon), lat};
    }

    static double moonLongitude(double jd) {
        return moon(jd)[0];
    }

    /** Moon minus Sun: 12 degrees make one tithi. */
    static double elongation(double jd) {
        return norm(moonLongitude(jd) - sunLongitude(jd));
    }

    /** A tropical longitude made sidereal with the Lahiri ayanamsa. */
    static double sidereal(double longitude, double jd) {
        return norm(longitude - (23.853 + 0.013969 * (jd - 2451545.0) / 365.25));
    }

    /** Altitude above the horizon of the Sun or the Moon, in degrees. */
    static double altitude(boolean sun, double jd, double lat, double lon) {
        double t = (jd - 2451545.0) / 36525;
        double[] ecliptic = sun ? new double[]{sunLongitude(jd), 0} : moon(jd);
        double eps = 23.439291 - 0.0130042 * t;
        double l = ecliptic[0];
        double b = ecliptic[1];
        double dec = Math.toDegrees(Math.asin(sin(b) * cos(eps) + cos(b) * sin(eps) * sin(l)));
        double ra = Math.toDegrees(Math.atan2(sin(l) * cos(eps) - Math.tan(Math.toRadians(b)) * sin(eps), cos(l)));
        double hourAngle = 280.46061837 + 360.98564736629 * (jd - 2451545.0) + lon - ra;
        return Math.toDegrees(Math.asin(sin(lat) * sin(dec) + cos(lat) * cos(dec) * cos(hourAngle)));
    }

    /** Where g crosses zero between a and b (rising: from below), by halving the interval. */
    private static double bisect(DoubleUnaryOperator g, double a, double b, boolean rising) {
        for (int i = 0; i < 30; i++) {
            double mid = (a + b) / 2;
            if ((g.applyAsDouble(mid) >= 0) == rising) {
                b = mid;
            } else {
                a = mid;
            }
        }
        return (a + b) / 2;
    }

    /** When the angle g (growing, 0-360) next reaches a multiple of span after jd. */
    private static double next(DoubleUnaryOperator g, double jd, double span) {
        double target = (Math.floor(g.applyAsDouble(jd) / span) + 1) * span;
        DoubleUnaryOperator diff = t -> norm180(g.applyAsDouble(t) - target);
        double step = 1.0 / 24;
        for (double t = jd; t < jd + 3; t += step) {
            if (diff.applyAsDouble(t + step) >= 0) {
                return bisect(diff, t, t + step, true);
            }
        }
        return Double.NaN;
    }

    /** When the angle g (growing, 0-360) last passed 0 before jd. */
    private static double previous(DoubleUnaryOperator g, double jd) {
        DoubleUnaryOperator diff = t -> norm180(g.applyAsDouble(t));
        double step = 0.25;
        for (double t = jd; t > jd - 35; t -= step) {
            if (diff.applyAsDouble(t - step) < 0 && diff.applyAsDouble(t) >= 0) {
                return bisect(diff, t - step, t, true);
            }
        }
        return jd;
    }
}
