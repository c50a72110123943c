/*
 * Static helpers that parse date strings into Date objects and format them back, shift a date by
 * whole days, turn 24-hour clock text into 12-hour text, and build a list of consecutive BidDate
 * entries. Parse failures are logged and give null rather than throwing.
 */
package com.miratia.ffExchange.utility;

import android.util.Log;

import com.miratia.ffExchange.models.BidDate;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtility {

	/**
	 * One run of two spaces becomes one and the ends are trimmed before parsing in the default
	 * locale; a ParseException is logged and gives null.
	 */
	public static Date stringToDate(final String sDate, final String format) {
		Date date = null;

		try {
			final String d = sDate.replace("  ", " ").trim();
			date = new SimpleDateFormat(format).parse(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return date;

	}

	/**
	 * Uses a fixed dashed day-month-year pattern with the English locale; any exception, including
	 * one from null input, is logged and gives null.
	 */
	public static Date stringToDate(String sDate) {
		try {
			DateFormat format = new java.text.SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
			Date date = format.parse(sDate);
			System.out.println(date);
			return date;
		} catch (Exception e) {
			Log.e("StringToDate-: ", e.getMessage());
			return null;
		}
	}

	public static String dateToString(final Date date, final String format) {
		final SimpleDateFormat formatter = new SimpleDateFormat(format);
		return formatter.format(date);
	}

	/**
	 * Calendar.add carries over into the month and year, so adding 3 to the last day of a 30-day
	 * month lands on the 3rd of the next month; a negative count moves backwards.
	 */
	public static Date getNextDate(Date selectedDate, int count) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(selectedDate);
		Log.e("OLD DAY--->", "" + calendar.get(Calendar.DAY_OF_MONTH));
		calendar.add(Calendar.DAY_OF_MONTH, count);
		Log.e("NEW DAY--->", "" + calendar.get(Calendar.DAY_OF_MONTH));
		return calendar.getTime();
	}

	/**
	 * Parses H:mm:ss and returns 12-hour text with a leading space, for example 13:05:00 gives "
	 * 01:05 PM" in an English locale; input that cannot be parsed gives null.
	 */
	public static String timeFrom24To12(String time) {

		String pTime = null;
		SimpleDateFormat sdf = new SimpleDateFormat("H:mm:ss");
		try {
			Date dateObj = sdf.parse(time);
			pTime = new SimpleDateFormat(" hh:mm a").format(dateObj);
		} catch (final ParseException e) {
			e.printStackTrace();
		}
		return pTime;
	}

	/**
	 * Returns weekDays + 1 entries: selectedDate itself, then each following day, so weekDays 6
	 * gives seven days. Each entry is labelled with the pattern E, dd MMM, yyyy and keeps
	 * selectedDate's time of day.
	 */
	public static List<BidDate> getNextWeekDays(Date selectedDate, int weekDays) {
		List<BidDate> pDates = new ArrayList<BidDate>(0);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(selectedDate);
		for (int i = 0; i <= weekDays; i++) {
			BidDate pDate = null;
			if (i == 0) {
				pDate = new BidDate(dateToString(calendar.getTime(), "E, dd MMM, yyyy"), calendar.getTime());
			} else {
				calendar.add(Calendar.DAY_OF_MONTH, 1);
				pDate = new BidDate(dateToString(calendar.getTime(), "E, dd MMM, yyyy"), calendar.getTime());
			}
			pDates.add(pDate);
		}
		return pDates;
	}
}
