/*
 * Response holder for activity totals: total mileage arrives as a string and is read as a float,
 * while the counts are plain ints.
 */
package com.zalvarex.user.response;

public class ActivitySportDataRes {

    private String totalMileageKm;
    private int attendNum;
    private int checkinNum;
    private int finishNum;

    public float getTotalMileageKm() {
		// A parse failure, including a null field or text such as "12.5km", returns 0 instead of
		// throwing.
		try {
			return Float.parseFloat(totalMileageKm);
		}catch (Exception e){
			return 0;
		}
    }

    public int getAttendNum() {
        return attendNum;
    }

	public int getCheckinNum() {
		return checkinNum;
	}

	public int getFinishNum() {
		return finishNum;
	}
}
