/*
 * Converts between epoch milliseconds and the date and time texts the app shows or sends, using
 * Joda-Time formatters built once with Indonesian locale names. Each method catches its own
 * exceptions and returns a fixed fallback: 0, "tanggal belum tersedia", "0" or empty strings.
 * Callers therefore get a value back rather than an exception.
 */
package ixdalor.waktuterbiterbenam.parsers;

import ixdalor.waktuterbiterbenam.models.TglBlnList;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class TanggalParsers {

    private DateTimeFormatter mDateTimeFormatterTanggalTampil;
    private DateTimeFormatter mDateTimeFormatterYYYYMMDD;
    private DateTimeFormatter mDateTimeFormatterUtcBaku;
    private DateTimeFormatter mDateTimeFormatterTanggalList;
    private DateTimeFormatter mDateTimeFormatterBulanList;

    public TanggalParsers() {

        // Locale id gives Indonesian day and month names, so this pattern prints weekday, day,
        // full month name and year.
        mDateTimeFormatterTanggalTampil = DateTimeFormat.forPattern("EEEE, dd MMMM YYYY").
                withLocale(new Locale("id"));

        mDateTimeFormatterYYYYMMDD = DateTimeFormat.forPattern("YYYY-MM-dd").withLocale(new Locale("id"));

        mDateTimeFormatterUtcBaku = DateTimeFormat.forPattern("HH:mm:ss").withLocale(new Locale("id"));

        mDateTimeFormatterTanggalList =
                DateTimeFormat.forPattern("dd").withLocale(new Locale("id"));

        mDateTimeFormatterBulanList =
                DateTimeFormat.forPattern("MMM").withLocale(new Locale("id"));

    }

    public long getTanggalMsSekarang() {

        DateTime dateTime = new DateTime();
        return dateTime.getMillis();

    }

    public long setTanggalBaruMilidetik(int intTahun, int intBulanawal, int intTanggal) {

        long longTanggalMs = 0L;
        // The month comes in counted from 0, so 0 becomes January. withDate keeps the current time
        // of day. An impossible date, such as month 1 day 30 (February 30 after the shift), throws
        // and leaves the result at 0.
        int bulanFix = intBulanawal + 1;
        try {
            DateTime dateTime = new DateTime().withDate(intTahun, bulanFix, intTanggal);
            longTanggalMs = dateTime.getMillis();
        } catch (Exception e) { e.printStackTrace(); }

        return longTanggalMs;
    }



    public String parseTanggalBentukBaku(long longMs) {

        String stringTanggalBaku = "tanggal belum tersedia";
        try {
            DateTime dateTime = new DateTime().withMillis(longMs);
            stringTanggalBaku = dateTime.toString(mDateTimeFormatterTanggalTampil);
        } catch (Exception e) { e.printStackTrace(); }

        return stringTanggalBaku;
    }

    public String parseTanggalBakuServer(long longMsTanggal) {

        String stringTanggalBaku = "tanggal belum tersedia";
        try {
            DateTime dateTime = new DateTime().withMillis(longMsTanggal);
            stringTanggalBaku = dateTime.toString(mDateTimeFormatterYYYYMMDD);
        } catch (Exception e) { e.printStackTrace(); }

        return stringTanggalBaku;
    }


    public String parseTanggalUTCBentukBaku(String tanggalUTC) {

        String stringTanggalBaku = "tanggal belum tersedia";
        try {
            // new DateTime(String) parses ISO 8601 text and prints it as HH:mm:ss in the default
            // time zone. An input time of 05:05:35 at offset +00:00 shows as 12:05:35 in a zone
            // seven hours ahead. Text such as "6:57:25 AM" fails to parse and gives the fallback.
            DateTime dateTime = new DateTime(tanggalUTC);
            stringTanggalBaku = dateTime.toString(mDateTimeFormatterUtcBaku);
        } catch (Exception e) { e.printStackTrace(); }

        return stringTanggalBaku;
    }

    public String parsePanjangSinarMatahari(String stringMs) {

        String stringWaktuBersinar = "0";

        try {
            // The text is read as seconds and converted to milliseconds. Period(long) fills only
            // hours, minutes and seconds, so 40828 gives 40828000 ms, shown as "11 jam, 20 menit,
            // 28 detik". Null or non-numeric text leaves "0".
            long longMs = Long.valueOf(stringMs) * 1000;
            Period period = new Period(longMs);

            stringWaktuBersinar = period.getHours() + " jam, "
                    + period.getMinutes() + " menit, " +
                    period.getSeconds() + " detik";
        } catch (Exception e) { e.printStackTrace(); }

        return stringWaktuBersinar;
    }


    public TglBlnList parseTanggalList(long tanggalms) {

        TglBlnList tglBlnList = new TglBlnList();
        String tanggal = "";
        String bulan = "";

        try {

            DateTime dateTime = new DateTime(tanggalms);

            tanggal = dateTime.toString(mDateTimeFormatterTanggalList);
            bulan = dateTime.toString(mDateTimeFormatterBulanList);

            tglBlnList.setStringTanggal(tanggal);
            tglBlnList.setStringBulan(bulan);

        } catch (Exception e) {
            e.printStackTrace();
            tglBlnList.setStringTanggal(tanggal);
            tglBlnList.setStringBulan(bulan);
        }

        return tglBlnList;
    }
}
