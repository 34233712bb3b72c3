/*
 * Named gateway services, each with a path segment; getBaseUrl puts the path between a fixed
 * gateway host and a trailing slash.
 */
package net.ellazo;

public enum GatewayService {
  tour("external-api/tour"),
  message("message"),
  iam("iam"),
  bus("bus"),
  epaas("epaas"),
  sas("sas"),
  /**
   * Plain tour segment, whereas tour uses external-api/tour.
   */
  tourGet("tour"),
  cloudLinkHub("cloud-link-hub");

  public final String path;

  private GatewayService(String path) {
    this.path = path;
  }

  public String getBaseUrl() {
    return "https://gateway.sample.example/" + this.getPath() + "/";
  }

  public String getPath() {
    return this.path;
  }

  public static GatewayService[] allEndpoints() {
    return new GatewayService[]
        {tour, message, iam, bus, epaas, sas, tourGet, cloudLinkHub};
  }
}
