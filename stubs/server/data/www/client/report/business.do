<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>营业报表</title></head>
<body><a href="javascript:NativeAction.nativeGo('1')">返回</a><h3>营业报表</h3><p>按日期查看营业额与客流量。</p></body></html>
