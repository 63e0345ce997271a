// Stands in for the Heytap push SDK's com.heytap.msp.push.service.CompatibleDataMessageCallbackService
// (the older message service; same handling as DataMessageCallbackService).
package com.heytap.msp.push.service;

public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
