/*
 * Holds a user's profile as plain public fields with getters and setters, plus a few derived
 * views. The favourite show list can be read as its show ids, filtered to shows with auto-download
 * on, or searched by show id. The date of birth can be turned into a whole-year age. Every derived
 * method reads favouriteShows or dob at call time and builds a new result, so nothing is cached
 * between calls. toString prints only a subset of fields and masks the password.
 */
package com.lantevo.base.models;

import java.util.ArrayList;
import java.util.GregorianCalendar;

public class UserItem {
    public String uid;

    public String name;
    public String email;
    public String emailSha256;
    public String stationCode;
    public String loginMethod;

    public String dob;
    public String gender;
    public String postcode;
    public String locale;

    public String facebookId;
    public String notificationToken;
    /**
     * Unlike the other Boolean flags, which start as null, this one defaults to false.
     */
    public Boolean pushNotificationEnabled = false;

    public Boolean aflNewsletter;
    public Boolean nrlNewsletter;
    public String station;
    public String aflTeam;
    public String aflStation;
    public String nrlTeam;
    public String nrlStation;

    public Boolean emailVerificationFlag;
    public String aaid;

    public String idfa;
    public Boolean newsletter;

    /**
     * Marked transient, so Java serialization and any serializer that honours the modifier leaves
     * it out.
     */
    public transient String password;

    public ArrayList<ShowFavouritedItem> favouriteShows;

    @Override
    public String toString() {
        // Each field is appended only when non-null. The password value is never printed, only a
        // fixed mask when one is set. Fields such as emailSha256, facebookId, the team and station
        // fields, aaid, idfa and favouriteShows are not printed at all.
        final StringBuilder sb = new StringBuilder("UserItem{");
        sb.append(uid      != null ?        "uid='" + uid + '\'' : "");
        sb.append(name != null ?        ", name='" + name + '\'' : "");
        sb.append(email != null ?       ", email='" + email + '\'' : "");

        sb.append(loginMethod != null ? ", loginMethod='" + loginMethod + '\'' : "");

        sb.append(dob != null ?         ", dob='" + dob + '\'' : "");
        sb.append(gender != null ?      ", gender='" + gender + '\'' : "");
        sb.append(postcode != null ?    ", postcode='" + postcode + '\'' : "");
        sb.append(password != null ?    ", password='****'" : "");
        sb.append(locale != null ?      ", locale='" + locale + '\'' : "");
        sb.append(notificationToken != null ?   ", token='" + notificationToken + '\'' : "");
        sb.append('}');
        return sb.toString();
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmailSha256() {
        return emailSha256;
    }

    public void setEmailSha256(String emailSha256) {
        this.emailSha256 = emailSha256;
    }

    public String getLoginMethod() {
        return loginMethod;
    }

    public void setLoginMethod(String loginMethod) {
        this.loginMethod = loginMethod;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getNotificationToken() {
        return notificationToken;
    }

    public void setNotificationToken(String notificationToken) {
        this.notificationToken = notificationToken;
    }

    public Boolean getPushNotificationEnabled() {
        return pushNotificationEnabled;
    }

    public void setPushNotificationEnabled(Boolean pushNotificationEnabled) {
        this.pushNotificationEnabled = pushNotificationEnabled;
    }

    public Boolean getEmailVerificationFlag() {
        return emailVerificationFlag;
    }

    public void setEmailVerificationFlag(Boolean emailVerificationFlag) {
        this.emailVerificationFlag = emailVerificationFlag;
    }

    public String getAaid() {
        return aaid;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public ArrayList<ShowFavouritedItem> getFavouriteShows() {
        return favouriteShows;
    }

    public ArrayList<String> getFavouriteShowsIds() {
        // Returns a fresh list with one id per favourite, in list order. It is empty rather than
        // null when favouriteShows is null, and duplicate favourites give duplicate ids.
        final ArrayList<String> results = new ArrayList<>();

        // The field is read once, so the null check and the loop see the same list.
        final ArrayList<ShowFavouritedItem> favouriteShowItems = favouriteShows;
        if (favouriteShowItems != null) {
            for (ShowFavouritedItem item : favouriteShowItems) {
                results.add(item.showId);
            }
        }

        return results;
    }

    public ArrayList<ShowFavouritedItem> getAutoDownloadEnabledShows() {
        // Keeps only favourites whose autoDownloadsEnabled is set, in their original order. The
        // result holds the same item objects, so changing one changes the favourite itself.
        final ArrayList<ShowFavouritedItem> results = new ArrayList<>();

        final ArrayList<ShowFavouritedItem> favouriteShowItems = favouriteShows;
        if (favouriteShowItems != null) {
            for (ShowFavouritedItem item : favouriteShowItems) {
                if (item.autoDownloadsEnabled) {
                    results.add(item);
                }
            }
        }

        return results;
    }

    public void setFavouriteShows(ArrayList<ShowFavouritedItem> favouriteShows) {
        this.favouriteShows = favouriteShows;
    }

    public String getIdfa() {
        return idfa;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public Boolean getNewsletter() {
        return newsletter;
    }

    public void setNewsletter(Boolean newsletter) {
        this.newsletter = newsletter;
    }

    public ShowFavouritedItem getFavouritedShow(String showId) {
        // Linear search that returns the first favourite whose showId equals the argument. It
        // returns null when the list is null or empty, or when nothing matches.
        final ArrayList<ShowFavouritedItem> favouriteShowItems = favouriteShows;
        if (favouriteShowItems != null) {
            for (ShowFavouritedItem item : favouriteShowItems) {
                if (item.showId.equals(showId)) {
                    return item;
                }
            }
        }

        return null;
    }

    public String getAge() {
        // Returns an empty string rather than a number when dob is null, empty or does not split
        // into exactly three parts.
        String age = "";
        if (getDob() != null && !getDob().isEmpty()) {
            // Expects day/month/year order: part 0 is the day, part 1 the month and part 2 the
            // year. A non-numeric part throws NumberFormatException out of this method.
            final String[] dobParts = getDob().split("/");
            if (dobParts.length == 3) {
                final GregorianCalendar currentCalendar = new GregorianCalendar();
                final GregorianCalendar dobCalendar = new GregorianCalendar();
                // Calendar months are zero-based, hence the minus one. Only year, month and day
                // are set, so the birth moment keeps the current time of day. For "15/03/2000"
                // this sets 15 March 2000.
                dobCalendar.set(Integer.valueOf(dobParts[2]), Integer.valueOf(dobParts[1]) - 1, Integer.valueOf(dobParts[0]));
                final long timeInMilliSeconds = currentCalendar.getTimeInMillis() - dobCalendar.getTimeInMillis();
                // 31,557,600,000 ms is 365.25 days, an average year that includes leap days. The
                // floor truncates to completed years, so someone a day short of a birthday gets
                // the lower age.
                age = String.valueOf((int) Math.floor(timeInMilliSeconds / 31_557_600_000.0));
            }
        }
        return age;
    }
}
