/*
 * Stand-in for the ad SDK's AdErrorCode: the download errors AdDownloader reports.
 */
package net.daum.mobilead.protocol;

public enum AdErrorCode {
	AD_DOWNLOAD_ERROR_HTTPFAILED, AD_DOWNLOAD_ERROR_INVALIDAD
}
