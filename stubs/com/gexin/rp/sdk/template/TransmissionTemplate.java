// Stand-in for the Getui server push SDK (com.gexin.rp.sdk, not served by any registry): a pass-through payload.
package com.gexin.rp.sdk.template;

public class TransmissionTemplate extends AbstractTemplate {
}
